package unnamed;

import java.io.IOException;

/**
 * Lists the producers and processors of the instance, or with an id answers that one.
 */
public final class ProducersHandler extends RequestHandler {

	private final SensorJsonFormat format;

	private final WebUtil engine;

	/**
	 * Answers from the engine with the format.
	 */
	public ProducersHandler(SensorJsonFormat format, WebUtil engine) {
		this.format = format;
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		String id = request.getParameter("id");
		// Without an id the whole table is answered, processors included, since they are producers
		// too.
		if (id == null) {
			format.appendArray(engine.producers.elements(), buffer);
		} else if (engine.producers.containsKey(id)) {
			format.appendProducer((Producer) engine.producers.get(id), buffer);
		} else {
			fail(response, 404, "Unknown producer " + id);
			return;
		}
		answer(response, buffer);
	}
}
