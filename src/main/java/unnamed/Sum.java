/*
 * Keeps a running total of a numeric field from the first input's pending records. It emits the
 * total under the field name "sum" on every flush, even when no records are pending.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Sum
    extends Aggregator {

    private double      total         = 0;
    private String      fieldName;

    private ArgTypes argTypes =
        new ArgTypes(new String[]{"integer", "real"});

    public Sum(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void flush()
        throws EvalException {
        // Add the numeric field of every pending item to the running total
        Vector items;
        if ((items = getEvents(processes[0])).size() > 0) {
            for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
                DataRecord item = (DataRecord)e.nextElement();
                Object     v    = item.record.getValue(fieldName);
                // Doubles and Longs both add to the double total. Any other type throws before the
                // total is emitted or reset runs.
                if (v instanceof Double) {
                    total += ((Double)v).doubleValue();
                } else if (v instanceof Long) {
                    total += ((Long)v).longValue();
                } else {
                    throw new EvalException("Non-number item");
                }
            }
        }
        // total is never cleared, so flushes that see 3 and then 4 emit 3.0 and then 7.0.
        owner.producer.add(owner.newEventWithValue(System.currentTimeMillis(),
                                             "sum",
                                             new Double(total)));
        reset();
    }

    /** Determines output type from the input type
     */
    public final Schema getSignature(CacheOwner[] sources) {
        return new Schema("sum",
                          new AttributeType("none",
                                            "none",
                                            "real"));
    }
}
