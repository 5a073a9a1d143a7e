package unnamed;

import java.util.Hashtable;

/**
 * An item of a stream: a record at a time.
 */
public final class DataRecord implements Ordered {

	/**
	 * The time of the item, in milliseconds.
	 */
	public long timestamp;

	/**
	 * The item's values and schema.
	 */
	public Record record;

	/**
	 * The record's values.
	 */
	public Hashtable values;

	/**
	 * The record's schema.
	 */
	public Schema schema;

	/**
	 * Creates an item of a record at a time.
	 */
	public DataRecord(long timestamp, Record record) {
		this.timestamp = timestamp;
		this.record = record;
		// values and schema are copied from the record once and do not follow a later change of
		// record.
		this.values = record.values;
		this.schema = record.schema;
	}

	public final boolean equals(Object other) {
		// Time and values must match; the schema is not compared, so items of two streams can be
		// equal.
		return other instanceof DataRecord && ((DataRecord) other).timestamp == timestamp
				&& ((DataRecord) other).values.equals(values);
	}

	public final int hashCode() {
		return Long.hashCode(timestamp) ^ values.hashCode();
	}

	/**
	 * Orders items by time.
	 */
	public final int compareTo(Object other) {
		// Orders by time only, so items equal under compareTo may differ under equals.
		return Long.compare(timestamp, ((DataRecord) other).timestamp);
	}

	public final String toString() {
		return timestamp + " " + values;
	}
}
