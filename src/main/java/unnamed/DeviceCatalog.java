package unnamed;

import java.util.Hashtable;

/**
 * Produces metadata for micro controllers.
 */
public interface DeviceCatalog {

	/**
	 * Returns a list of sensors.
	 *
	 * @return the sensors
	 */
	Parameter[] getSensors();

	/**
	 * Returns a list of actuators.
	 *
	 * @return the actuators
	 */
	NamedProperties[] getActuators();

	/**
	 * Returns the device's properties.
	 *
	 * @return the properties
	 */
	Hashtable getProperties();

	/**
	 * Returns the device's monitor.
	 *
	 * @return the monitoring service
	 */
	Monitor getMonitor();
}
