/*
 * Evaluates the "item" argument, takes it as a record and returns that record's timestamp as a new
 * Value. describe prints "(name item)".
 */
package unnamed;

/** Returns the timestamp of a struct
 */
public final class ItemTimeExpr
    extends Expression {

    public ItemTimeExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value item = evalArg("item", e);
        return new Value(item.asStruct().timestamp);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("item"), result);
        result.append(")");
        return (result.toString());
    }
}
