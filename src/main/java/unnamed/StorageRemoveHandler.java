package unnamed;

/**
 * Stops and drops the storage of an id.
 */
public final class StorageRemoveHandler extends RemoveHandler {

	/**
	 * Removes from the engine.
	 */
	public StorageRemoveHandler(WebUtil engine) {
		// Stopping and dropping by id is left to RemoveHandler.
		super(engine);
	}
}
