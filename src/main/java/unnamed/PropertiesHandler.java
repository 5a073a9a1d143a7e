package unnamed;

import java.io.IOException;

/**
 * Describes the device: its sensors, actuators, storage kinds and other properties.
 */
public final class PropertiesHandler extends RequestHandler {

	private final WebUtil engine;

	private final ServiceJsonWriter writer;

	/**
	 * Answers from the engine's device with the writer.
	 */
	public PropertiesHandler(WebUtil engine, ServiceJsonWriter writer) {
		this.engine = engine;
		this.writer = writer;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// Answers one JSON description of the engine's device; the request's parameters are not
		// read.
		writer.appendDevice(engine.getDevice(), buffer);
		answer(response, buffer);
	}
}
