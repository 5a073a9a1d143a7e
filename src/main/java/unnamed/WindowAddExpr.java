package unnamed;

/**
 * The WindowAddExpr class adds a record to the window.
 */
public final class WindowAddExpr extends Expression {
    public WindowAddExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        // Evaluate the window argument
        Value v2 = evalArg("window", context);

        // Extract the argument
        Value v3 = evalArg("value", context);

        // Add the record to the window function
        return new Value(v2.asFunction().add(v3.asStruct()));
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
