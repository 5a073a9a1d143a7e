package unnamed;

/**
 * Stops and drops the producer of an id.
 */
public final class ProducerRemoveHandler extends RemoveHandler {

	public ProducerRemoveHandler(WebUtil engine) {
		super(engine);
	}
}
