package unnamed;

import java.util.Vector;

final class LessThanFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		// Only the first two operands are read, with operator code 3 (<).
		return new ComparisonExpression((Expr) operands.elementAt(0), 3, (Expr) operands.elementAt(1));
	}
}
