/*
 * Re-stamps a record with a new time. The item's own schema builds a record, via newEvent, from
 * the evaluated timestamp and the item's existing field record, and that record is returned as a
 * Value. describe prints "(name timestamp item)".
 */
package unnamed;

/** Copies an item with a new timestamp.
 * timestamp  item
 */
public final class TimeFunction
    extends Expression {

    public TimeFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value value = evalArg("timestamp", e);
        DataRecord newRec = evalArg("item", e).asStruct();
        DataRecord newItem
            = newRec.schema.newEvent(value.asLong(), newRec.record);
        return new Value(newItem);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("timestamp"), result);
        result.append(" ");
        WebUtil.appendExpression(getArg("item"), result);
        result.append(")");
        return (result.toString());
    }
}
