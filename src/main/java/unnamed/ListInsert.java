/*
 * Inserts a value before the given index and shifts later elements up. An index equal to the size
 * appends, so inserting at 2 into [a, b] gives [a, b, value]. The index must be an integer value,
 * which is narrowed to int.
 */
package unnamed;

public final class ListInsert extends Expression {
	public ListInsert(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value list = evalArg("list", env);
		Value index = evalArg("index", env);
		Value value = evalArg("value", env);
		list.asList().insertElementAt(value, (int) index.asLong());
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
