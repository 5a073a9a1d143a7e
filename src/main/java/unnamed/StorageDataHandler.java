package unnamed;

import java.io.IOException;

/**
 * Answers the items of a storage, newest first, one a line.
 */
public final class StorageDataHandler extends RequestHandler {

	private final WebUtil engine;

	/**
	 * Answers from the engine's storages.
	 */
	public StorageDataHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		StreamStorage storage = id == null ? null : engine.getStorage(id);
		if (storage == null) {
			// A missing id answers 400, an unknown storage 404.
			fail(response, id == null ? 400 : 404, id == null ? "Missing parameter id" : "Unknown storage " + id);
			return;
		}
		StringBuffer buffer = new StringBuffer();
		// Items are written newest first, in the order the storage holds them.
		new UrlEncodedFormat().appendRecords(storage.getItems(), buffer);
		answer(response, buffer);
	}
}
