package unnamed;

/**
 * The output stream of a producer: its schema and the producer that emits its items. The stream
 * is named after its producer's id.
 */
public final class CacheOwner {

	/**
	 * The schema of the stream's items.
	 */
	public Schema schema;

	/**
	 * The producer that emits the stream's items.
	 */
	public Producer producer;

	/**
	 * This stream, as the scripts name it.
	 */
	public final CacheOwner stream = this;

	/**
	 * Creates the stream of a producer.
	 */
	public CacheOwner(Producer producer, Schema schema) {
		this.producer = producer;
		this.schema = schema;
	}

	/**
	 * Returns the name of the stream, its producer's id.
	 */
	public final String getName() {
		// Follows the producer: a new producer or a new id changes the stream's name.
		return producer.getId();
	}

	/**
	 * Returns an item of this stream with one value.
	 */
	public final DataRecord newEventWithValue(long time, String name, Object value) {
		// Builds a fresh record from the stream's current schema for each item.
		Record record = schema.newRecord();
		record.setValue(name, value);
		return createRecord(time, record);
	}

	/**
	 * Returns an item of this stream from a record.
	 */
	public final DataRecord createRecord(long time, Record record) {
		return schema.newEvent(time, record);
	}
}
