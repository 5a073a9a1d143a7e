package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Describes the running producers and processors: for each id, the ids of its inputs.
 */
public final class RunningSchemaHandler extends RequestHandler {

	private final WebUtil engine;

	private final GenericJsonFormat format;

	/**
	 * Answers from the engine with the format.
	 */
	public RunningSchemaHandler(WebUtil engine, GenericJsonFormat format) {
		this.engine = engine;
		this.format = format;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		// Built on each request from the producers present at that moment.
		Hashtable schema = new Hashtable();
		for (Enumeration e = engine.producers.elements(); e.hasMoreElements();) {
			Producer producer = (Producer) e.nextElement();
			// A processor maps to the ids of its inputs; any other producer maps to an empty list.
			schema.put(producer.getId(), producer instanceof Processor ? ((Processor) producer).getInputNames() : new Vector());
		}
		StringBuffer buffer = new StringBuffer();
		format.appendObject(schema, buffer);
		answer(response, buffer);
	}
}
