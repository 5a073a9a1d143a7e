package unnamed;

/**
 * Removes a variable, global or local; an unknown name is ignored.
 */
public final class NamedDelNode extends Expression {
	public NamedDelNode(String command) {
		super(command);
	}

	public final Value evaluate(Environment env) throws EvalException {
		Value variable = evalArg("name", env);
		env.remove(variable.asString());
		// The node always yields NIL, whether or not the name existed.
		return Value.NIL;
	}

	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("name"), buf);
		buf.append(")");
		return buf.toString();
	}
}
