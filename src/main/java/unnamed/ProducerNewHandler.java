package unnamed;

import java.io.IOException;

/**
 * Creates a sensor producer from an id, a sensor name and a sampling period in milliseconds.
 */
public final class ProducerNewHandler extends RequestHandler {

	private final WebUtil engine;

	/**
	 * Creates producers in the engine.
	 */
	public ProducerNewHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		String sensor = request.getParameter("sensor");
		String period = request.getParameter("period");
		// Checked in order: missing parameters answer 400, an unknown sensor 404, a period that is
		// not a whole number 400.
		if (id == null || sensor == null || period == null) {
			fail(response, 400, "Missing parameter: id, sensor and period are needed");
		} else if (engine.getDevice().getSensor(sensor) == null) {
			fail(response, 404, "Unknown sensor " + sensor);
		} else {
			try {
				// The period is in milliseconds; Long.parseLong rejects text such as "1.5" or
				// "1s".
				engine.createProducer(id, engine.getDevice().getSensor(sensor), Long.parseLong(period));
				answer(response, new StringBuffer(id));
			} catch (NumberFormatException e) {
				fail(response, 400, "Bad period " + period);
			}
		}
	}
}
