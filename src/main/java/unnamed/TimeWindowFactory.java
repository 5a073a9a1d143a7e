/*
 * Builds a TimeWindowFunction labelled timewindow, binding the first operand as streamName and the
 * second as duration, and ignores the rest.
 */
package unnamed;

import java.util.Vector;

final class TimeWindowFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr streamName = (Expr) operands.get(0);
		Expr time = (Expr) operands.get(1);

		Expression function = new TimeWindowFunction("timewindow");
		function.setArg("streamName", streamName);
		function.setArg("duration", time);

		return function;
	}
}
