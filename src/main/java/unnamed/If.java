/*
 * Evaluates a condition and runs one of two bodies, where the else body is optional. The chosen
 * branch's own result is dropped and NIL is returned. describe prints the else body inside its own
 * (else ...) group.
 */
package unnamed;

/**
 * A straight forward if / else structure
 */
public final class If extends Expression {
	private If(String command) {
		super(command);
	}
	
	public static If makeIf(Expr condition, Expr logic, Expr elseLogic) {
		If instance = new If("if");
		instance.setArg("condition", condition);
		instance.setArg("logic", logic);
		instance.setArg("elseLogic", elseLogic);
		return instance;
	}
	
	/**
	 * This factory never sets elseLogic, so evaluate depends on getArg giving null for it and does
	 * nothing when the condition is false.
	 */
	public static If makeIf(Expr condition, Expr logic) {
		If instance = new If("if");
		instance.setArg("condition", condition);
		instance.setArg("logic", logic);
		return instance;
	}
	
	public final Value evaluate(Environment env) throws EvalException {
		Value condition = evalArg("condition", env);
		Expr logic = getArg("logic");
		Expr elseLogic = getArg("elseLogic");
		// The condition must evaluate to a boolean value, because asBoolean casts the payload to
		// Boolean.
		if (condition.asBoolean())
			logic.evaluate(env);
		else if (elseLogic != null)
			elseLogic.evaluate(env);
		return Value.NIL;
	}

	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("condition"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("logic"), buf);
		if (getArg("elseLogic") != null) {
			buf.append(" (else ");
			WebUtil.appendExpression(getArg("elseLogic"), buf);
			buf.append(")");
		}
		buf.append(")");
		return buf.toString();
	}
}
