package unnamed;

/**
 * A component that emits a stream of items to its listeners.
 */
public abstract class Producer {

	private final String id;

	private final CacheOwner owner;

	private final Listeners listeners = new Listeners();

	private final Statistics statistics = new Statistics();

	protected Producer(String id, Schema schema) {
		this.id = id;
		// The output stream is created once with the schema and is never replaced.
		this.owner = new CacheOwner(this, schema);
	}

	/**
	 * Returns the id, which names the stream.
	 */
	public final String getId() {
		return id;
	}

	/**
	 * Returns the output stream.
	 */
	public final CacheOwner getCacheOwner() {
		return owner;
	}

	/**
	 * Returns the listeners of the stream.
	 */
	public final Listeners getListeners() {
		return listeners;
	}

	/**
	 * Returns the count of emitted items.
	 */
	public final Statistics getStatistics() {
		return statistics;
	}

	/**
	 * Emits an item to every listener.
	 */
	public final void add(DataRecord record) {
		// Counting happens before firing, so an item is counted even when a listener throws.
		statistics.count();
		listeners.fire(owner, record);
	}

	/**
	 * Stops emitting; the instance calls it when the producer is removed or the instance stops.
	 */
	public abstract void stop();
}
