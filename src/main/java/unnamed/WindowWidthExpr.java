/*
 * Evaluates its "window" argument, converts it to a function and returns that function's width as
 * a value. describe renders the expression as "(name window)".
 */
package unnamed;

/**
 * The WindowWidthExpr class returns the width of the window.
 */
public final class WindowWidthExpr extends Expression {
    public WindowWidthExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        Value window = evalArg("window", context);
        // asFunction is applied to whatever the argument evaluates to, so a non-window value fails
        // here.
        return new Value(window.asFunction().width());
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
