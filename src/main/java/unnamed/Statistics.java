package unnamed;

/**
 * Counts the items a producer emits.
 */
public final class Statistics {

	private final long since = System.currentTimeMillis();

	private long count = 0;

	final synchronized void count() {
		count++;
	}

	/**
	 * Returns the items emitted a second since the producer was created.
	 */
	public final synchronized double getBandwidth() {
		long elapsed = System.currentTimeMillis() - since;
		// The average since creation: 50 items in 10000 ms give 5.0, and zero elapsed time gives
		// 0.
		return elapsed == 0 ? 0 : count * 1000.0 / elapsed;
	}
}
