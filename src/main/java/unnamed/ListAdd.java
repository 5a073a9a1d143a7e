/*
 * Appends an evaluated value to the end of a list in place and returns NIL. The list argument must
 * evaluate to a list value, because asList casts its payload to Vector.
 */
package unnamed;

public final class ListAdd extends Expression {
	public ListAdd(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value value = evalArg("value", env);
		list.asList().addElement(value);
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("list"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("value"), buf);
		buf.append(")");
		return buf.toString();
	}
}
