/*
 * Script node that evaluates its window argument as a function value, clears it and gives nil;
 * describe prints it back as a one-argument form.
 */
package unnamed;

/**
 * The WindowClearNode class empties the window.
 */
public final class WindowClearNode extends Expression {
    public WindowClearNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        evalArg("window", context).asFunction().clear();
        return Value.NIL;
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        // An unset window argument appends nothing here, giving "(name )".
        WebUtil.appendExpression(this.getArg("window"), buf);
        buf.append(")");
        return buf.toString();
    }
}
