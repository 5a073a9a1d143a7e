/*
 * The processor, producer and storage remove handlers extend this class and pass only the engine,
 * so they all answer the same way.
 */
package unnamed;

import java.io.IOException;

/**
 * Stops and drops the component of an id.
 */
abstract class RemoveHandler extends RequestHandler {

	private final WebUtil engine;

	RemoveHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		if (id == null) {
			fail(response, 400, "Missing parameter id");
		} else if (!engine.remove(id)) {
			fail(response, 404, "Unknown id " + id);
		} else {
			answer(response, new StringBuffer(id));
		}
	}
}
