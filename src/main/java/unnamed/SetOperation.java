package unnamed;

/**
 * Assigns a value to a defined variable, global or local.
 */
public final class SetOperation extends Expression {
	public SetOperation(String command) {
		super(command);
	}

	/**
	 * An unknown variable is an error.
	 */
	public final Value evaluate(Environment env) throws EvalException {
		// The name is itself evaluated, so it may be computed, and it must convert to a string.
		Value variable = evalArg("name", env);
		Value value = evalArg("value", env);
		env.assign(variable.asString(), value);
		// An assignment yields NIL, not the assigned value.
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
