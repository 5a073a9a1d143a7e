package unnamed;

import java.util.Random;

/**
 * The ultimate brightness detector...
 *
 * @see Parameter
 */
public final class LightSensor extends Parameter {

	// a random generator
	private static Random random = new Random(System.currentTimeMillis());

	/**
	 * Constructor.
	 * 
	 * @see Parameter
	 */
	protected LightSensor(String id) {
		super(id, new AttributeType("light", "lux", "real"));
	}

	/**
	 * Returns a random brightness level from 0.1 to about 10000, in lux.
	 */
	public final Object getValue() {
		// nextFloat is in [0, 1), so values run from 0.1 up to just under 10000.1.
		return new Double(0.1f + random.nextFloat() * 10000);
	}
}
