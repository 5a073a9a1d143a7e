package unnamed;

/**
 * Receives the items a producer emits.
 */
public interface PageListener {

	/**
	 * Called once for each item the stream emits.
	 *
	 * @param owner the stream that emitted the item
	 * @param record the item
	 */
	void onEvent(CacheOwner owner, DataRecord record);
}
