/*
 * Result of parsing a producer description: its bandwidth and attribute schema.
 */
package unnamed;

public final class SensorInfo {

	public double bandwidth;

	public Schema schema;

}
