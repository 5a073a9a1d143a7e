package unnamed;

import java.util.Vector;

/**
 * A storage: keeps the items its producer emits.
 */
public abstract class StreamStorage implements PageListener {

	/**
	 * The storage's id.
	 */
	public String id;

	private final BaseType type;

	private final Producer producer;

	/**
	 * Creates the storage and listens to its producer.
	 */
	protected StreamStorage(String id, BaseType type, Producer producer) {
		this.id = id;
		this.type = type;
		this.producer = producer;
		// From here on, every item the producer emits goes to add.
		producer.getListeners().addListener(this);
	}

	/**
	 * Returns the storage kind (see {@link Factory}).
	 */
	public final int getType() {
		return type.kind();
	}

	/**
	 * Returns the producer whose items are stored.
	 */
	public final Producer getProducer() {
		return producer;
	}

	public final void onEvent(CacheOwner owner, DataRecord record) {
		// The owner is not checked. Every item announced to this listener is stored.
		add(record);
	}

	/**
	 * Stores an item.
	 */
	public abstract void add(DataRecord record);

	/**
	 * Returns every stored item, newest first.
	 */
	public abstract Vector getItems();

	/**
	 * Returns the five newest items.
	 */
	public abstract Vector getLastItems();

	/**
	 * Returns the items newer than a time.
	 */
	public abstract Vector getItemsSince(long time);

	/**
	 * Stops storing the producer's items.
	 */
	public void reset() {
		// In this base class the stored items are kept and only the listening stops.
		producer.getListeners().removeListener(this);
	}
}
