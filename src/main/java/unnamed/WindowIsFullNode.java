package unnamed;

/**
 * The WindowIsFullNode class tells whether a window of a number of items holds that number.
 */
public final class WindowIsFullNode extends Expression {
    public WindowIsFullNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        // The window argument must evaluate to a window, because asFunction is called on the
        // result directly.
        return new Value(evalArg("window", context).asFunction().isFull());
    }

    /**
     * Renders the node as (name window).
     */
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
