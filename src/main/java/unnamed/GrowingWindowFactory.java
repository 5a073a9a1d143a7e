/*
 * Builds a GrowingWindowFunction labelled growingwindow, binding the first operand as its
 * streamName argument.
 */
package unnamed;

import java.util.Vector;

final class GrowingWindowFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		// Only the first operand is read, and an empty vector makes get throw.
		Expr streamName = (Expr) operands.get(0);

		GrowingWindowFunction function = new GrowingWindowFunction("growingwindow");
		function.setArg("streamName", streamName);

		return function;
	}
}
