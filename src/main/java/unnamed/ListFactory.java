/*
 * Hands the whole operand vector to WebUtil.buildList and returns the expression it builds.
 */
package unnamed;

import java.util.Vector;

final class ListFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		return WebUtil.buildList(operands);
	}
}
