package unnamed;

/**
 * The drivers an instance runs with: the sensor driver, the device catalog and the storage
 * schemes.
 */
public final class Drivers {

	public SensorDriver sensorDriver;

	public DeviceCatalog catalog;

	public Factory factory;
}
