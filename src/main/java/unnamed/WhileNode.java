package unnamed;

/**
 * Runs a logic as long as a condition holds.
 */
public final class WhileNode extends Expression {
	public WhileNode(String command) {
		super(command);
	}

	/**
	 * The condition is evaluated before each run and must give a boolean.
	 */
	public final Value evaluate(Environment env) throws EvalException {
		Expr logic = getArg("logic");
		// If the condition is false at the start, the logic never runs. The node always gives nil,
		// so only the logic's effects on the environment remain.
		while (evalArg("condition", env).asBoolean())
			logic.evaluate(env);
		return Value.NIL;
	}

	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("condition"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("logic"), buf);
		buf.append(")");
		return buf.toString();
	}
}
