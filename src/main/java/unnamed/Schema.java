package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The attributes of the items of a stream, by name.
 */
public class Schema implements Cloneable {

	/**
	 * Attribute names to their {@link AttributeType}.
	 */
	public Hashtable entries;

	/**
	 * A schema of one attribute.
	 */
	public Schema(String name, AttributeType type) {
		// this(...) must come first, so the table is created there and filled afterwards.
		this(new Hashtable());
		entries.put(name, type);
	}

	/**
	 * A schema of attribute names to their {@link AttributeType}.
	 */
	public Schema(Hashtable entries) {
		// The table is kept rather than copied, so changes the caller makes to it show in the
		// schema.
		this.entries = entries;
	}

	/**
	 * Returns the type of an attribute, or null if there is no such attribute.
	 */
	public final AttributeType getDescriptor(String name) {
		return (AttributeType) entries.get(name);
	}

	/**
	 * Returns a new empty record of this schema.
	 */
	public final Record newRecord() {
		return new Record(this);
	}

	/**
	 * Returns an item of a record at a time.
	 */
	public final DataRecord newEvent(long time, Record record) {
		return new DataRecord(time, record);
	}

	/**
	 * Reads the text of an attribute's value by the attribute's representation; text of an
	 * unknown attribute stays a string.
	 */
	public final Object parseValue(String name, String text) {
		AttributeType type = getDescriptor(name);
		// An attribute without a type is read as a string.
		String representation = type == null ? "string" : type.representation;
		// Long.valueOf and Double.valueOf throw NumberFormatException on text like "12a";
		// Boolean.valueOf never throws and reads anything but "true", in any case, as false.
		if ("integer".equals(representation))
			return Long.valueOf(text);
		if ("real".equals(representation))
			return Double.valueOf(text);
		if ("bool".equals(representation))
			return Boolean.valueOf(text);
		return text;
	}

	public Object clone() {
		// Copies the table, so attributes added to the clone leave this schema alone, though the
		// types are shared; the clone is a plain Schema, so a NamedSchema's name is not kept.
		return new Schema((Hashtable) entries.clone());
	}

	/**
	 * Lists the attributes, e.g. "[temperature: temperature (integer, celcius)]".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[");
		// Attributes come in Hashtable order, not in the order they were added.
		for (Enumeration names = entries.keys(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			buffer.append(name).append(": ").append(entries.get(name));
			if (names.hasMoreElements())
				buffer.append(", ");
		}
		return buffer.append("]").toString();
	}
}
