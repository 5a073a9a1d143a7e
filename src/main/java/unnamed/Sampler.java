/*
 * Averages a numeric field over the pending records of every input and emits that average at most
 * once per interval. Each flush adds the field values to a running total and count, then calls
 * reset. It emits when at least one sample exists and the interval, in milliseconds, has passed
 * since lastFlush.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Sampler
    extends Aggregator {

    private long        lastFlush     = System.currentTimeMillis(); // last timestamp when window was flushed
    private int         interval;
    private String      fieldName;
    private int         sampleCount;
    private double      total;

    private ArgTypes argTypes =
        new ArgTypes(new String[]{"real", "integer"});

    public Sampler(String fieldName, int interval) {
        sampleCount = 0;
        total = 0;
        this.interval = interval;
        this.fieldName = fieldName;
    }

    public final void flush()
        throws EvalException {
        // Accumulate the numeric field over the pending items of every input
        Vector items;
        for (int i = 0; i < processes.length; i++) {
            if ((items = getEvents(processes[i])).size() > 0) {
                sampleCount += items.size();
                for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
                    DataRecord item = (DataRecord)e.nextElement();
                    Object     v    = item.record.getValue(fieldName);
                    // Doubles and Longs are both added as doubles. Any other field type stops the
                    // flush with an EvalException before reset runs.
                    if (v instanceof Double) {
                        total += ((Double)v).doubleValue();
                    } else if (v instanceof Long) {
                        total += ((Long)v).doubleValue();
                    } else {
                        throw new EvalException(v.getClass().toString() + v);
                    }
                }
            }
        }
        reset();
        // Check that the interval has elapsed...
        if (sampleCount > 0 && (System.currentTimeMillis() - lastFlush) >= interval) {
            // total and sampleCount are not cleared after emitting, so each emitted value averages
            // every sample since construction.
            owner.producer.add(owner.newEventWithValue(System.currentTimeMillis(),
                                                 fieldName,
                                                 (new Double(total / sampleCount))));
            // Carry any overrun past the interval into the next period
            long diff = System.currentTimeMillis() - lastFlush - interval;
            // With an interval of 1000 and lastFlush at 0, a flush at 1300 gives diff 300 and sets
            // lastFlush to 1000, which keeps emissions on the interval grid.
            if (diff > 0) {
                lastFlush = System.currentTimeMillis() - diff;
            } else {
                lastFlush = System.currentTimeMillis();
            }
        }
    }

    /** Determines output type from the input type
     */
    public final Schema getSignature(CacheOwner[] sources) {
        // The output keeps the input field's datatype and unit but declares the value real,
        // matching the Double that flush emits.
        AttributeType type = sources[0].schema.getDescriptor(fieldName);
        return new Schema(fieldName,
                          new AttributeType(type.datatype,
                                            type.unit,
                                            "real"));
    }
}
