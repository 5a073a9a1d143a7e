/*
 * Builds a TimeFunction labelled subitem, binding the first operand as timestamp and the second as
 * item.
 */
package unnamed;

import java.util.Vector;

final class SubitemFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr timestamp = (Expr) operands.elementAt(0);
		Expr query = (Expr) operands.elementAt(1);

		Expression function = new TimeFunction("subitem");
		function.setArg("timestamp", timestamp);
		function.setArg("item", query);

		return function;
	}
}
