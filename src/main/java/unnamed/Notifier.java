package unnamed;

/**
 * Decides what becomes of an item that arrives at a full storage.
 */
public abstract class Notifier {

	/**
	 * Drops the oldest item to keep the new one.
	 */
	public static final Notifier DEFAULT = new Notifier() {
		/**
		 * Drops the oldest item and keeps the new one first.
		 */
		public void onOverflow(Storage storage, DataRecord record) {
			// The last index holds the oldest item, because the storage is kept newest first.
			storage.removeAt(storage.size() - 1);
			// Removing before adding keeps the storage at its full size.
			storage.addFirst(record);
		}
	};

	/**
	 * Called with the storage, newest first, and the item that does not fit.
	 */
	public abstract void onOverflow(Storage storage, DataRecord record);
}
