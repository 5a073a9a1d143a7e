/*
 * Builds a ComparisonExpression over the first two operands with operator code 4, ignoring any
 * further operands.
 */
package unnamed;

import java.util.Vector;

final class GreaterOrEqualFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		return new ComparisonExpression((Expr) operands.elementAt(0), 4, (Expr) operands.elementAt(1));
	}
}
