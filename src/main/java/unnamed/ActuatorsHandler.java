package unnamed;

import java.io.IOException;

/**
 * Lists the actuators of the device and their services.
 */
public final class ActuatorsHandler extends RequestHandler {

	private final WebUtil engine;

	private final ServiceJsonWriter writer;

	/**
	 * Answers from the engine's device with the writer.
	 */
	public ActuatorsHandler(WebUtil engine, ServiceJsonWriter writer) {
		this.engine = engine;
		this.writer = writer;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// Reads the device's actuators anew on each request; the request's parameters are not
		// read.
		writer.appendActuators(engine.getDevice().actuators.elements(), buffer);
		answer(response, buffer);
	}
}
