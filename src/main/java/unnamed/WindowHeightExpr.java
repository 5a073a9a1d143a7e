/*
 * Evaluates its "window" argument, converts it to a function and returns that function's height as
 * a value. describe renders the expression as "(name window)".
 */
package unnamed;

/**
 * The WindowHeightExpr class returns the height of the window.
 */
public final class WindowHeightExpr extends Expression {
    public WindowHeightExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        Value window = evalArg("window", context);
        // asFunction is applied to whatever the argument evaluates to, so a non-window value fails
        // here.
        return new Value(window.asFunction().height());
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("window"), buf);
        buf.append(")");
        return buf.toString();
    }
}
