package unnamed;

import java.lang.management.ManagementFactory;

/**
 * Reads the CPU load and the memory use of the machine this JVM runs on, in percent.
 */
public final class Monitor {

	private final com.sun.management.OperatingSystemMXBean system =
			(com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();

	/**
	 * Takes a first CPU reading, so the next ones measure the load since then.
	 */
	public final void refresh() {
		// The reading is discarded; only the readings after it are returned.
		system.getCpuLoad();
	}

	/**
	 * Returns the recent CPU load of the machine in percent.
	 */
	public final double getCpuLoad() {
		// A negative reading means the value is unavailable and counts as 0. E.g. a reading of
		// 0.25 gives 25.
		return Math.max(0, system.getCpuLoad()) * 100;
	}

	/**
	 * Returns the part of the machine's memory in use, in percent.
	 */
	public final double getMemoryUsage() {
		long total = system.getTotalMemorySize();
		// E.g. 16 GB total with 4 GB free gives 75.
		return 100.0 * (total - system.getFreeMemorySize()) / total;
	}
}
