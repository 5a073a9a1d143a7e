package unnamed;

/**
 * Stops and drops the processor of an id.
 */
public final class ProcessorRemoveHandler extends RemoveHandler {

	public ProcessorRemoveHandler(WebUtil engine) {
		super(engine);
	}
}
