/*
 * Emits records from two inputs whose join-field value has been seen on the opposite input. Each
 * flush first collects the field values of both inputs' pending records. It then adds to the
 * owner's producer a record built by owner.createRecord from each matching record's fields,
 * stamped with the current time, and finally calls reset.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Join
    extends Aggregator {

    /**
     * These value sets outlive reset, so a record can match a value seen in an earlier
     * flush.
     */
    private Vector leftValues = new Vector();
    private Vector rightValues = new Vector();
    private String fieldName;

    private ArgTypes argTypes =
        new ArgTypes("any");

    public Join(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void flush() {
        // Collect the field values seen on both inputs
        Vector items  = getEvents(processes[0]);
        Vector items2 = getEvents(processes[1]);
        Object o;
        DataRecord item;
        for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
            item = (DataRecord)e.nextElement();
            o    = item.record.getValue(fieldName);
            // Values already present are skipped, so each distinct value is stored once per side.
            if (!leftValues.contains(o)) {
                leftValues.add(o);
            }
        }
        for (Enumeration e = items2.elements(); e.hasMoreElements(); ) {
            item = (DataRecord)e.nextElement();
            o    = item.record.getValue(fieldName);
            if (!rightValues.contains(o)) {
                rightValues.add(o);
            }
        }
        // emit the results
        for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
            item = (DataRecord)e.nextElement();
            o    = item.record.getValue(fieldName);
            // Matching uses equals through Vector.contains. With left values A and B and right
            // value B, only the left records holding B are emitted, plus the right records holding
            // B.
            if (rightValues.contains(o))  {
                owner.producer.add(owner.createRecord(System.currentTimeMillis(), item.record));
            }
        }
        for (Enumeration e = items2.elements(); e.hasMoreElements(); ) {
            item = (DataRecord)e.nextElement();
            o    = item.record.getValue(fieldName);
            if (leftValues.contains(o))  {
                owner.producer.add(owner.createRecord(System.currentTimeMillis(), item.record));
            }
        }
        reset();
    }

    /** Determines output type from the input type
     */
    public final Schema getSignature(CacheOwner[] sources) {
        // The output schema is a clone of the first input's schema, since emitted records carry
        // their input fields unchanged.
        return (Schema)sources[0].schema.clone();
    }
}
