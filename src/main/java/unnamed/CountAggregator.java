package unnamed;

import java.util.Vector;

/**
 * The CountAggregator class emits the running count of received items.
 */
public final class CountAggregator extends Aggregator {
    private int count = 0;

    public CountAggregator() {
        super(new ArgTypes("any"));
    }

    public final void flush() {
        Vector trans = getEvents(processes[0]);

        // Manually increment the internal count
        if (trans.size() > 0) {
            // The count is cumulative over the lifetime of the aggregator.
            count += trans.size();
        }

        // Emit the count
        owner.producer.add(owner.newEventWithValue(System.currentTimeMillis(),
            "count", new Long(count)));

        reset();
    }

    public final Schema getSignature(CacheOwner[] args) {
        return new Schema("count", new AttributeType("none", "none",
        "integer"));
    }

}
