package unnamed;

import java.io.IOException;

/**
 * Answers the stream of a producer or processor: each item it emits, one a line, as it is
 * emitted.
 */
public final class StreamsHandler extends RequestHandler {

	private final WebUtil engine;

	/**
	 * Answers from the engine's producers.
	 */
	public StreamsHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		Producer producer = id == null ? null : (Producer) engine.producers.get(id);
		if (producer == null) {
			// A missing id is answered 400 and an unknown id 404.
			fail(response, id == null ? 400 : 404, id == null ? "Missing parameter id" : "Unknown producer " + id);
			return;
		}
		// The body registers itself with the producer, so items are written as they come, after
		// the headers.
		response.body = new StreamBody(response.connection, producer);
	}
}
