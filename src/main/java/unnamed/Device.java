package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The model of the device an instance runs on: its sensors, actuators, properties and storage
 * kinds.
 */
public final class Device {

	/**
	 * The sensors, each a {@link Parameter}.
	 */
	public Vector sensors = new Vector();

	/**
	 * The actuators, each a {@link NamedProperties}.
	 */
	public Vector actuators = new Vector();

	/**
	 * The other properties of the device.
	 */
	public Hashtable others = new Hashtable();

	/**
	 * The storage kinds (see {@link Factory}).
	 */
	public int[] storages = new int[0];

	/**
	 * Returns the sensor of the given name, or null.
	 */
	public final Parameter getSensor(String name) {
		// Searches in insertion order and returns the first sensor of that name.
		for (Enumeration e = sensors.elements(); e.hasMoreElements();) {
			Parameter sensor = (Parameter) e.nextElement();
			// Names are compared exactly, case included. A null name argument matches nothing.
			if (sensor.name.equals(name))
				return sensor;
		}
		return null;
	}
}
