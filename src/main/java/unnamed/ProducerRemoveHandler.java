package unnamed;

/**
 * Stops and drops the producer of an id.
 */
public final class ProducerRemoveHandler extends RemoveHandler {

	/**
	 * Removes from the engine.
	 */
	public ProducerRemoveHandler(WebUtil engine) {
		// Removes any component by id through the engine, just as ProcessorRemoveHandler does.
		super(engine);
	}
}
