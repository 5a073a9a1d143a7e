/*
 * Empties a list in place by removing all its elements and returns NIL. Every holder of the same
 * Vector sees the list become empty.
 */
package unnamed;

public final class ListClear extends Expression {
	public ListClear(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		list.asList().removeAllElements();
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("list"), buf);
		buf.append(")");
		return buf.toString();
	}
}
