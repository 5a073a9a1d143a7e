/*
 * Evaluates arguments p1, p2 and onward, prints them back to back and ends with a newline. Both
 * methods stop at the first gap in the numbering, so given p1 and p3 only p1 is used.
 */
package unnamed;

/**
 * Un ordre de s'afficher
 */
public final class Print extends Expression {
	public Print(String command) {
		super(command);
	}

	
	public final Value evaluate(Environment env) throws EvalException {
		for (int i = 1; true; ++i) {
			Value arg = evalArg("p" + i, env);
			if (arg == null)
				break;
			System.out.print(arg.toString());
		}
		System.out.println();
		return Value.NIL;
	}
	public final String describe() {
		StringBuffer buf = new StringBuffer();
		buf.append("(").append(name);
		for (int i = 1; true; ++i) {
			Expr arg = getArg("p" + i);
			if (arg == null)
				break;
			buf.append(" ");
			WebUtil.appendExpression(arg, buf);
		}
		buf.append(")");
		return buf.toString();
	}
}
