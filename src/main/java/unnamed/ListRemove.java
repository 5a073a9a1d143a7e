/*
 * Removes the element at an index and shifts later elements down, so removing index 0 from [a, b,
 * c] leaves [b, c]. The removed element is not returned; the result is NIL.
 */
package unnamed;

public final class ListRemove extends Expression {
	public ListRemove(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value index = evalArg("index", env);
		list.asList().removeElementAt((int) index.asLong());
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("list"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("index"), buf);
		buf.append(")");
		return buf.toString();
	}
}
