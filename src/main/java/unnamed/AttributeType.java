package unnamed;

/**
 * The type of one attribute of a schema: its datatype (such as temperature), its unit and its
 * representation (integer, real, string or bool).
 */
public final class AttributeType {

	/**
	 * What the values measure, such as temperature.
	 */
	public String datatype;

	/**
	 * The unit of the values.
	 */
	public String unit;

	/**
	 * How the values are held: integer, real, string or bool.
	 */
	public String representation;

	/**
	 * Creates a type from its datatype, unit and representation, in that order.
	 */
	public AttributeType(String datatype, String unit, String representation) {
		this.datatype = datatype;
		this.unit = unit;
		this.representation = representation;
	}

	public final String toString() {
		// Prints as "temperature (real, celsius)": the unit comes last, unlike the constructor
		// order. Null fields print as "null".
		return datatype + " (" + representation + ", " + unit + ")";
	}
}
