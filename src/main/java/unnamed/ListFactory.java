package unnamed;

import java.util.Enumeration;
import java.util.Vector;

final class ListFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		Vector values = new Vector();
		Enumeration elements = operands.elements();
		while (elements.hasMoreElements()) {
			values.addElement(elements.nextElement());
		}
		// All operands go to buildList in their original order.
		return WebUtil.buildList(operands);
	}
}
