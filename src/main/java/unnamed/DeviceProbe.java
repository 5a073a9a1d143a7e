package unnamed;

/**
 * Marks the discovery of the device at start; the catalog describes the simulated device.
 */
public final class DeviceProbe {
}
