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
        Value window = evalArg("window", context);

        // Extract the argument
        Value value = evalArg("value", context);

        // Add the record to the window function
        return new Value(window.asFunction().add(value.asStruct()));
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
