package unnamed;

/** Returns the items removed from a window in the last step, as a list.
 */
public final class RemovedWindowFunction
    extends Expression {

    public RemovedWindowFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value value = evalArg("window", e);
        // The window argument must convert to a function. Its items, fetched with the flag true,
        // become a list value.
        return new ListValue(value.asFunction().getItems(true));
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        // Prints like NewWindowFunction: parenthesis, name, a space, the window expression,
        // closing parenthesis.
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("window"), result);
        result.append(")");
        return (result.toString());
    }
}
