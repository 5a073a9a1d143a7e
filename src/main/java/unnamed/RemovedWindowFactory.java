/*
 * Builds a RemovedWindowFunction labelled wremoved, binding the first operand as its window
 * argument and ignoring the rest.
 */
package unnamed;

import java.util.Vector;

final class RemovedWindowFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr window = (Expr) operands.get(0);

		RemovedWindowFunction function = new RemovedWindowFunction("wremoved");
		function.setArg("window", window);

		return function;
	}
}
