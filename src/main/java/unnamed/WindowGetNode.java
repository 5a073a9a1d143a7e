/*
 * Script node that reads one item of a window by position and wraps it in a new Value; describe
 * prints it back as a two-argument form.
 */
package unnamed;

/**
 * The WindowGetNode class returns the item of the window at an index, the oldest at 0.
 */
public final class WindowGetNode extends Expression {
    public WindowGetNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        Value window = evalArg("window", context);
        Value index = evalArg("index", context);
        // The long index is narrowed to int, so out-of-range numbers wrap: 4294967297 becomes 1.
        return new Value(window.asFunction().get((int) index.asLong()));
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("window"), buf);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("index"), buf);
        buf.append(")");
        return buf.toString();
    }
}
