/*
 * Builds a ComparisonExpression over the first two operands with operator code 0, ignoring any
 * further operands.
 */
package unnamed;

import java.util.Vector;

final class EqualityFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		return new ComparisonExpression((Expr) operands.elementAt(0), 0, (Expr) operands.elementAt(1));
	}
}
