/*
 * Reads one named field from a record. Both the record and the field name are evaluated
 * expressions, and the Value constructor that takes a record and a name builds the result.
 * describe prints "(name item valueName)".
 */
package unnamed;

/** Gets a field by name from an intern record
 */
public final class ItemValueExpr
    extends Expression {

    public ItemValueExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value item = evalArg("item", e);
        Value valueName = evalArg("valueName", e);
        return new Value(item.asStruct(), valueName.asString());
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("item"), result);
        result.append(" ");
        WebUtil.appendExpression(getArg("valueName"), result);
        result.append(")");
        return (result.toString());
    }
}
