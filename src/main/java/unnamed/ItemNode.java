/*
 * Creates a data record on a stream from a timestamp and one or more name/value pairs, and returns
 * it as a Value. The first pair creates the record through the stream's newEventWithValue, and
 * each later pair is set on its record in turn. describe prints the same arguments in the same
 * order.
 */
package unnamed;

/** New intern constructor */
public final class ItemNode
    extends Expression {

    public ItemNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        // convert each val into an intern
        Value time = evalArg("timestamp", e);
        Value streamName;
        CacheOwner stream;
        // An explicit stream name is resolved through the environment. Without one, the record
        // goes to the function currently being evaluated.
        if ((streamName = evalArg("streamName", e)) != null) {
            stream = e.getFunction(streamName.asString());
        } else {
            stream = e.currentFunction;
        }
        int nameId  = 1;
        Value valueName = evalArg("valueName1", e);
        Value valueValue = evalArg("value1", e);
        // There MUST be at least one string/field pair

        DataRecord item;
        long timestamp = time.asLong();
        item = stream.newEventWithValue(timestamp,
                                       valueName.asString(),
                                       valueValue.getValue());
        ++nameId;
        String name = "valueName" + nameId;
        // Pairs are read while consecutively numbered names exist. Given pairs 1, 2 and 4, reading
        // stops after pair 2 and pair 4 is ignored.
        while (args.containsKey(name)) {
            valueName = evalArg("valueName"+nameId, e);
            valueValue = evalArg("value"+nameId, e);
            item.record.setValue(valueName.asString(), valueValue.getValue());
            ++nameId;
            name = "valueName" + nameId;
        }
        return new Value(item);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        if (getArg("streamName") != null) {
            result.append(" ");
            WebUtil.appendExpression(getArg("streamName"), result);
        }
        result.append(" ");
        WebUtil.appendExpression(getArg("timestamp"), result);
        int nameId = 1;
        while (args.containsKey("valueName"+nameId)) {
            result.append(" ");
            WebUtil.appendExpression(getArg("valueName"+nameId), result);
            result.append(" ");
            WebUtil.appendExpression(getArg("value"+nameId), result);
            ++nameId;
        }
        result.append(")");
        return (result.toString());
    }
}
