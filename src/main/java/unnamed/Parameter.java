package unnamed;

/**
 * A sensor: its name and the type of the values it reads.
 */
public abstract class Parameter {

	public String name;

	public AttributeType descriptor;

	protected Parameter(String id, AttributeType descriptor) {
		this.name = id;
		this.descriptor = descriptor;
	}

	/**
	 * Reads the sensor's current value.
	 */
	public abstract Object getValue();
}
