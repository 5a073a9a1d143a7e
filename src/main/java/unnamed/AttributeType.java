package unnamed;

/**
 * The type of one attribute of a schema: its datatype (such as temperature), its unit and its
 * representation (integer, real, string or bool).
 */
public final class AttributeType {

	public String datatype;

	public String unit;

	public String representation;

	public AttributeType(String datatype, String unit, String representation) {
		this.datatype = datatype;
		this.unit = unit;
		this.representation = representation;
	}

	public final String toString() {
		return datatype + " (" + representation + ", " + unit + ")";
	}
}
