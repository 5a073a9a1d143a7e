package unnamed;

import java.util.Hashtable;

/**
 * The attribute values of one item, by attribute name.
 */
public final class Record {

	public Schema schema;

	public Hashtable values = new Hashtable();

	public Record(Schema schema) {
		this.schema = schema;
	}

	public final Object getValue(String name) {
		return values.get(name);
	}

	public final void setValue(String name, Object value) {
		values.put(name, value);
	}
}
