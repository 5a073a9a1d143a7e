/*
 * Builds an expression with WebUtil.buildDef from the first two operands, passing the flag true.
 */
package unnamed;

import java.util.Vector;

final class DefGlobalFunction implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		return WebUtil.buildDef((Expr) operands.elementAt(0), (Expr) operands.elementAt(1), true);
	}
}
