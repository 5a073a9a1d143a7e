/*
 * Builds a ComparisonExpression over the first two operands with operator code 1, ignoring any
 * further operands.
 */
package unnamed;

import java.util.Vector;

final class InequalityFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		return new ComparisonExpression((Expr) operands.elementAt(0), 1, (Expr) operands.elementAt(1));
	}
}
