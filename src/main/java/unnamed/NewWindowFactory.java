/*
 * Builds a NewWindowFunction labelled wnew, binding the first operand as its window argument and
 * ignoring the rest.
 */
package unnamed;

import java.util.Vector;

final class NewWindowFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr window = (Expr) operands.get(0);

		NewWindowFunction function = new NewWindowFunction("wnew");
		function.setArg("window", window);

		return function;
	}
}
