/*
 * Script node that tests whether a window holds a value and gives the answer as a boolean Value;
 * describe prints it back as a two-argument form.
 */
package unnamed;

/**
 * The WindowContainsNode class tells whether the window holds an item.
 */
public final class WindowContainsNode extends Expression {
    public WindowContainsNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        Value window = evalArg("window", context);
        Value value = evalArg("value", context);
        // The window is evaluated before the value, so its side effects come first; the value is
        // passed as a struct.
        return new Value(window.asFunction().contains(value.asStruct()));
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("window"), buf);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("value"), buf);
        buf.append(")");
        return buf.toString();
    }
}
