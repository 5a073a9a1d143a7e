package unnamed;

/**
 * A sensor: its name and the type of the values it reads.
 */
public abstract class Parameter {

	/**
	 * The sensor's name.
	 */
	public String name;

	/**
	 * The type of the values the sensor reads.
	 */
	public AttributeType descriptor;

	/**
	 * The id becomes the public name; SensorProducer also uses the descriptor's datatype as the
	 * name of the attribute it emits.
	 */
	protected Parameter(String id, AttributeType descriptor) {
		this.name = id;
		this.descriptor = descriptor;
	}

	/**
	 * Reads the sensor's current value.
	 */
	public abstract Object getValue();
}
