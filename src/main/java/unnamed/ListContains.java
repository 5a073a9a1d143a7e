/*
 * Tests whether a list holds a value and returns a boolean value. Vector.contains compares with
 * Value.equals, so integer 1 and real 1.0 do not match, because their kinds differ.
 */
package unnamed;

public final class ListContains extends Expression {
	public ListContains(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value value = evalArg("value", env);
		return new Value(list.asList().contains(value));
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
