package unnamed;

/**
 * The NewWindowFunction class returns the items added to the window in the last step, as a list.
 */
public final class NewWindowFunction extends Expression {
    public NewWindowFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        // The flag false selects the added items, where RemovedWindowFunction passes true; the
        // window argument must convert to a function.
        return new ListValue(evalArg("window", context).asFunction().getItems(false));
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        // Prints as an opening parenthesis, the name, a space, the window expression and a closing
        // parenthesis.
        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("window"), buf);
        buf.append(")");
        return buf.toString();
    }
}
