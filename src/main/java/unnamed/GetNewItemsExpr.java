/*
 * Looks up a named stream's buffered records in the environment's results table and returns them
 * as a list value, with each record wrapped in its own Value.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/** Returns the items buffered for a named stream as a list of values
 */
public final class GetNewItemsExpr
    extends Expression {

    public GetNewItemsExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        // view stream
        Value     value  = evalArg("name", e);
        // The stream must be known to the environment through getFunction. Otherwise evaluation
        // fails with an EvalException naming it.
        if (e.getFunction(value.asString())==null)     {
            throw new EvalException("Stream " + value + " not found");
        }
        String name   = value.asString();
        Vector buffer = (Vector)e.results.get(name);
        Vector newItems = new Vector();
        // A stream with no buffer entry yields an empty list rather than an error. The list is a
        // new Vector, not the buffer itself.
        if (buffer != null) {
            for (Enumeration i = buffer.elements(); i.hasMoreElements(); ) {
                newItems.addElement(new Value((DataRecord)i.nextElement()));
            }
        }
        return new ListValue(newItems);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("name"),  result);
        result.append(")");
        return (result.toString());
    }
}
