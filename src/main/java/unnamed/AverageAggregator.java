package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Provides an aggregator to find the average of a field's values in a window
 * or batch of records.
 */
public final class AverageAggregator extends Aggregator {
    private int count = 0;
    private double sum = 0;
    private String fieldName;

    public AverageAggregator(String fieldName) {
        super(new ArgTypes(new String[]{"integer", "real"}));
        this.fieldName = fieldName;
    }

    public final void flush() throws EvalException {
        Vector trans = getEvents(processes[0]);

        // Manually increment the internal count
        if (trans.size() > 0) {
            // Count and sum run over every batch for the object's lifetime, so the average is
            // cumulative, not per batch.
            count += trans.size();

            for (Enumeration e = trans.elements(); e.hasMoreElements(); ) {
                Object item = ((DataRecord) e.nextElement()).record.getValue(fieldName);

                // Values may be reals or integers
                if (item instanceof Double) sum += ((Double) item).doubleValue();
                else if (item instanceof Long) sum += ((Long) item).doubleValue();
                else throw new EvalException("Non-number item");
            }
        }

        // Emit the average, once there is an item
        if (count > 0) owner.producer.add(owner.newEventWithValue(System.currentTimeMillis(),
            "avg", new Double(sum / count)));

        reset();
    }

    public final Schema getSignature(CacheOwner[] args) {
        return new Schema("avg", new AttributeType("none", "none", "real"));
    }

}
