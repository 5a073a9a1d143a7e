package unnamed;

/**
 * The driver of the simulated sensors; the sensors themselves read their values.
 */
public final class SensorDriver {
}
