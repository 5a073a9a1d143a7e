package unnamed;

import java.io.IOException;

/**
 * Lists the storages of the instance.
 */
public final class StoragesHandler extends RequestHandler {

	private final StorageJsonFormat format;

	private final WebUtil engine;

	/**
	 * Answers from the engine with the format.
	 */
	public StoragesHandler(StorageJsonFormat format, WebUtil engine) {
		this.format = format;
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// appendStorages is static, so the format instance only serves to reach it. The storages
		// come in the table's order, which is not fixed.
		format.appendStorages(engine.storages.elements(), buffer);
		answer(response, buffer);
	}
}
