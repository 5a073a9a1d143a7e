/*
 * Returns the list element at an index, with the index's long payload narrowed to int. An index
 * outside 0 to size-1 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ListGet extends Expression {
	public ListGet(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value index = evalArg("index", env);
		return (Value) list.asList().elementAt((int) index.asLong());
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
