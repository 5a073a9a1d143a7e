package unnamed;

import java.util.Random;

/**
 * The ultimate temperature producer, randomizing unknown weather conditions...
 *
 * @see Parameter
 */
public final class TemperatureSensor extends Parameter {

	// internal generator
	private static Random random = new Random(System.currentTimeMillis());

	/**
	 * Constructor, sets the temperature unit to Celcius.
	 */
	protected TemperatureSensor(String id) {
		super(id, new AttributeType("temperature", "celcius", "integer"));
	}

	/**
	 * Returns an integer from [-10, 24], the temperature in Celcius degrees.
	 */
	public final Object getValue() {
		// nextInt(35) gives 0..34, minus 10 gives -10..24; boxed as a Long for the integer type.
		return new Long(random.nextInt(35) - 10);
	}
}
