package unnamed;

import java.util.Hashtable;

/**
 * The attribute values of one item, by attribute name.
 */
public final class Record {

	/**
	 * The schema of the values.
	 */
	public Schema schema;

	/**
	 * The values by attribute name.
	 */
	public Hashtable values = new Hashtable();

	/**
	 * Creates an empty record of a schema.
	 */
	public Record(Schema schema) {
		// Values start empty, and setValue never checks names against the schema.
		this.schema = schema;
	}

	/**
	 * Returns the value of an attribute, or null.
	 */
	public final Object getValue(String name) {
		// Null means unset and unknown alike.
		return values.get(name);
	}

	/**
	 * Sets the value of an attribute.
	 */
	public final void setValue(String name, Object value) {
		// A null name or value throws, since a Hashtable holds no nulls.
		values.put(name, value);
	}
}
