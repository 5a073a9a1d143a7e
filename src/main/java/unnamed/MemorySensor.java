/*
 * Returns memory usage as a Double, read from one Monitor that all instances share.
 */
package unnamed;

public final class MemorySensor extends Parameter {

	// system's memory monitor
	private static Monitor monitor = new Monitor();

	/**
	 * Constructor.
	 */
	protected MemorySensor(String id) {
		// Uses the same load, percent and real attribute type as CpuSensor.
		super(id, new AttributeType("load", "percent", "real"));
	}

	/**
	 * @see Monitor
	 */
	public final Object getValue() {
		return new Double(monitor.getMemoryUsage());
	}
}
