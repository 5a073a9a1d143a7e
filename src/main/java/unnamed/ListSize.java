/*
 * Returns a list's element count as an integer value. The int size widens to long and selects the
 * Value(long) constructor, so the result has kind 0.
 */
package unnamed;

public final class ListSize extends Expression {
	public ListSize(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		return new Value(list.asList().size());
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
