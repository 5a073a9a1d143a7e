/*
 * Replaces the element at an existing index without changing the list's size. Unlike insertion, an
 * index equal to the size is out of range, and Vector.setElementAt throws
 * ArrayIndexOutOfBoundsException. Returns NIL.
 */
package unnamed;

public final class ListSet extends Expression {
	public ListSet(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value index = evalArg("index", env);
		Value value = evalArg("value", env);
		list.asList().setElementAt(value, (int) index.asLong());
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("list"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("index"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("value"), buf);
		buf.append(")");
		return buf.toString();
	}
}
