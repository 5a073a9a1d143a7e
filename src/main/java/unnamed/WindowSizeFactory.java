/*
 * Builds a WindowHeightExpr labelled wsize, binding the first operand as its window argument and
 * ignoring the rest.
 */
package unnamed;

import java.util.Vector;

final class WindowSizeFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr window = (Expr) operands.get(0);

		WindowHeightExpr function = new WindowHeightExpr("wsize");
		function.setArg("window", window);

		return function;
	}
}
