package unnamed;

/**
 * Reads the variable named by its "name" argument: the global of that name, else the local.
 */
public final class Invocation extends Expression {
	public Invocation(String command) {
		super(command);
	}

	/**
	 * An unknown variable is an error.
	 */
	public final Value evaluate(Environment env) throws EvalException {
		String variable = evalArg("name", env).asString();
		// A global hides a local of the same name.
		Constant c = (Constant) env.globals.get(variable);
		if (c == null)
			c = (Constant) env.variables.get(variable);
		if (c == null)
			throw new EvalException("Variable " + variable + " not found");
		return c.value;
	}

	/**
	 * Prints as $name, the form it is parsed from.
	 */
	public final String describe() {
		// The name argument is cast to a Value, so it must be a constant and not an expression.
		return "$" + ((Value) getArg("name")).asString();
	}
}
