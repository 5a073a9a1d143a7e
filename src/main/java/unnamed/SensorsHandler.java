package unnamed;

import java.io.IOException;

/**
 * Lists the sensors of the device.
 */
public final class SensorsHandler extends RequestHandler {

	private final WebUtil engine;

	private final ServiceJsonWriter writer;

	/**
	 * Answers from the engine's device with the writer.
	 */
	public SensorsHandler(WebUtil engine, ServiceJsonWriter writer) {
		this.engine = engine;
		this.writer = writer;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// Lists the device's sensors as JSON; the request's parameters are not read.
		writer.appendSensors(engine.getDevice().sensors.elements(), buffer);
		answer(response, buffer);
	}
}
