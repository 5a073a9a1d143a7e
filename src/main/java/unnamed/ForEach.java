/*
 * Runs a body once for each element of a list value, binding each element to a named variable in
 * the environment before each pass. The factory stores the variable name, the list and the body as
 * named arguments. evaluate reads them back, and describe renders them as a parenthesized form in
 * that order.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Runs a logic once for each element of a list
 */
public final class ForEach extends Expression {
	private ForEach(String command) {
		super(command);
	}
	
	public static ForEach makeForEach(String variable, Expr list, Expr logic) {
		ForEach instance = new ForEach("foreach");
		instance.setArg("var", new Value(variable));
		instance.setArg("list", list);
		instance.setArg("logic", logic);
		return instance;
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		Value variable = (Value) getArg("var");
		Value list = evalArg("list", env);
		Expr logic = getArg("logic");
		
		// A value that is not a list is skipped without error, and the result is still NIL.
		if (list.isList()) {
			// The variable is defined with no value first, so each pass can reassign it.
			env.define(variable.asString(), null, false);
			log.debug("Temporary variable " + variable + " cr\u00e9e");
			for (Enumeration entries = list.asList().elements(); entries.hasMoreElements();) {
				Value entry = (Value) entries.nextElement();
				env.assign(variable.asString(), entry);
				logic.evaluate(env);
			}
			// The loop variable is removed after the last pass, so it is not visible once the loop
			// ends.
			env.remove(variable.asString());
		}
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		buf.append(" ");
		WebUtil.appendExpression(getArg("var"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("list"), buf);
		buf.append(" ");
		WebUtil.appendExpression(getArg("logic"), buf);
		buf.append(")");
		return buf.toString();
	}
}
