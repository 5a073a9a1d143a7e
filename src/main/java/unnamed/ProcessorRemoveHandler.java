package unnamed;

/**
 * Stops and drops the processor of an id.
 */
public final class ProcessorRemoveHandler extends RemoveHandler {

	/**
	 * Removes from the engine.
	 */
	public ProcessorRemoveHandler(WebUtil engine) {
		// Removes any component by id through the engine, just as ProducerRemoveHandler does.
		super(engine);
	}
}
