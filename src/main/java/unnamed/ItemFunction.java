package unnamed;

import java.util.Vector;

final class ItemFunction implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Expr operand;

		// An even count puts a stream name second; e.g. four operands are query, name, then two
		// arguments.
		if (operands.size() % 2 == 0) {
			// query
			Expr query = (Expr) operands.elementAt(0);
			// stream name
			Expr streamName = (Expr) operands.elementAt(1);
			// eliminate query and stream name from args
			operands.removeElementAt(0);
			// This changes the caller's vector: both leading operands are removed before the rest
			// go to buildItem.
			operands.removeElementAt(0);
			
			// buildItem gets only the operands after the stream name; the name is set separately
			// as streamName.
			Expression function = WebUtil.buildItem(query, operands);
			function.setArg("streamName", streamName);
			operand = function;
		} else {
			// query
			Expr query = (Expr) operands.elementAt(0);
			// eliminate from operands
			operands.removeElementAt(0);
			// An odd count has no stream name: e.g. three operands are the query, then two
			// arguments.
			operand = WebUtil.buildItem(query, operands);
		}

		return operand;
	}
}
