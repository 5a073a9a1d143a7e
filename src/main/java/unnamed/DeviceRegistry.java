package unnamed;

import java.util.Hashtable;

/**
 * Settings from sensors and actuators.
 * <br><b>Very minimal</b>.
 */
public final class DeviceRegistry implements DeviceCatalog {

	// Standard inner parameters
	private Parameter[] sensors = {
		new TemperatureSensor("temperatureSensor"),
		new LightSensor("lightSensor"),
		new CpuSensor("cpuSensor"),
		new MemorySensor("memorySensor")
	};

	// sample actuator
	private NamedProperties[] actuators = {
		new Flashlight("flashlight")
	};

	// Device properties
	private Hashtable properties = new Hashtable();

	// Resources monitor
	private static Monitor monitor = new Monitor();

	/**
	 * Returns the list of sensors.
	 *
	 * @return an array of sensors
	 * @see Parameter
	 */
	public final Parameter[] getSensors() {
		// Returns the internal array itself, so caller changes affect this registry.
		return sensors;
	}

	/**
	 * Returns the list of actuators.
	 *
	 * @return an array of actuators
	 */
	public final NamedProperties[] getActuators() {
		return actuators;
	}

	/**
	 * Returns the list of properties.
	 *
	 * @return the properties
	 */
	public final Hashtable getProperties() {
		// The live table is returned, so callers can add or remove properties.
		return properties;
	}

	/**
	 * Retrieves the resources monitor instance.
	 *
	 * @return the resources monitor
	 */
	public final Monitor getMonitor() {
		// The monitor is static, so every registry shares one instance.
		return monitor;
	}
}
