package unnamed;

/**
 * The drivers an instance runs with: the sensor driver, the device catalog and the storage
 * schemes.
 */
public final class Drivers {

	/**
	 * The driver of the sensors.
	 */
	public SensorDriver sensorDriver;

	/**
	 * The description of the device.
	 */
	public DeviceCatalog catalog;

	/**
	 * The storage schemes.
	 */
	public Factory factory;
}
