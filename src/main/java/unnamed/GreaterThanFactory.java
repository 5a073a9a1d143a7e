package unnamed;

import java.util.Vector;

final class GreaterThanFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		// Only the first two operands are read, with operator code 2 (>).
		return new ComparisonExpression((Expr) operands.elementAt(0), 2, (Expr) operands.elementAt(1));
	}
}
