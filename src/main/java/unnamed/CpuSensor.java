package unnamed;

/**
 * A CPU load sensor.
 *
 * @see Monitor
 */
public final class CpuSensor extends Parameter {

	// system's cpu monitor
	private static Monitor monitor = new Monitor();

	/**
	 * Constructor.
	 */
	protected CpuSensor(String id) {
		super(id, new AttributeType("load", "percent", "real"));
	}

	/**
	 * @see Monitor
	 */
	public final Object getValue() {
		// Boxed as a Double and read fresh from this class's own static monitor on each call.
		return new Double(monitor.getCpuLoad());
	}
}
