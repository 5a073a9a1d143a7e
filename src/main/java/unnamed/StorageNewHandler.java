package unnamed;

import java.io.IOException;

/**
 * Creates a storage of a type (Memory) with an id, which keeps the items of an input producer.
 */
public final class StorageNewHandler extends RequestHandler {

	private final WebUtil engine;

	/**
	 * Creates storages in the engine.
	 */
	public StorageNewHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String type = request.getParameter("type");
		String id = request.getParameter("id");
		String input = request.getParameter("input");
		if (type == null || id == null || input == null) {
			fail(response, 400, "Missing parameter: type, id and input are needed");
		} else if (!Factory.format(0).equals("\"" + type + "\"")) {
			fail(response, 400, "Unknown storage type " + type);
		} else if (!engine.producers.containsKey(input)) {
			fail(response, 404, "Unknown input " + input);
		} else {
			// The put replaces any entry with the same id. The new storage starts listening to the
			// input from its constructor.
			engine.storages.put(id, new MemoryStorage(id, new BaseType(), (Producer) engine.producers.get(input)));
			answer(response, new StringBuffer(id));
		}
	}
}
