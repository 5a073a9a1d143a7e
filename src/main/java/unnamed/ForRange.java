/*
 * Counts a variable from a lower to an upper bound and evaluates a body for each integer, leaving
 * out the upper bound unless the inclusive flag is set. Both bounds are evaluated once, before the
 * loop starts. The variable is defined, reassigned on each pass and removed afterward.
 */
package unnamed;

/**
 * A loop
 *
 */
public final class ForRange extends Expression {
	private ForRange(String command) {
		super(command);
	}
	
	public static ForRange makeFor(String variable, Expr min, Expr max, Expr logic) {
		// The short factory always makes an exclusive loop.
		return makeFor(variable, min, max, logic, false);
	}
	
	public static ForRange makeFor(String variable, Expr min, Expr max, Expr logic, boolean inclusive) {
		ForRange instance = new ForRange("for");
		instance.setArg("var", new Value(variable));
		instance.setArg("min", min);
		instance.setArg("max", max);
		instance.setArg("logic", logic);
		instance.setArg("inclusive", new Value(inclusive));
		return instance;
	}
	
	public final Value evaluate(Environment env) throws EvalException {
		Value variable = (Value) getArg("var");
		Value minArg = evalArg("min", env);
		Value maxArg = evalArg("max", env);
		Expr logic = getArg("logic");
		Value inclusiveArg = (Value) getArg("inclusive");
		// Both bounds must evaluate to integer values, because asLong casts the payload to Long.
		long min = minArg.asLong(), max = maxArg.asLong();
		// An exclusive loop lowers the upper bound by one: min 0 and max 3 give i = 0, 1, 2, while
		// an inclusive loop gives 0 through 3.
		if (inclusiveArg != null && !inclusiveArg.asBoolean())
			--max;
		// This check runs after that adjustment, so an exclusive loop with equal bounds, such as 2
		// to 2, throws instead of running zero times.
		if (max < min)
			throw new EvalException("Illegal argument, min must be lesser than max");
		
		env.define(variable.asString(), null, false);
		log.debug("Temporary variable " + variable + " cr\u00e9e");
		for (long i = min; i <= max; ++i) {
			env.assign(variable.asString(), new Value(i));
			logic.evaluate(env);
		}
		env.remove(variable.asString());
		return Value.NIL;
	}

	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("var"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("min"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("max"), buf);
		// The flag is written only when it is true, so an exclusive loop prints as the variable,
		// two bounds and the body.
		if (getArg("inclusive") != null && ((Value) getArg("inclusive")).asBoolean()) {
			buf.append(" ");
			WebUtil.appendExpression(getArg("inclusive"), buf);
		}
		buf.append(" ");
		WebUtil.appendExpression(getArg("logic"), buf);
		buf.append(")");
		return buf.toString();
	}
}
