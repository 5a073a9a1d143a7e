package unnamed;

/**
 * Defines a variable: a local one for "def", a global one for "defglobal".
 */
public final class DefNode extends Expression {
	public DefNode(String command) {
		super(command);
	}

	/**
	 * A name already defined, local or global, is an error.
	 */
	public final Value evaluate(Environment env) throws EvalException {
		// The name is evaluated before the value.
		Value variable = evalArg("name", env);
		Value value = evalArg("value", env);
		// name is the command here: only "defglobal" defines a global, and any other command
		// defines a local.
		env.define(variable.asString(), value, "defglobal".equals(name));
		return Value.NIL;
	}

	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("name"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("value"), buf);
		buf.append(")");
		return buf.toString();
	}
}
