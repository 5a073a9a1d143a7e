package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.Vector;

/**
 * Creates a processor from an id, its inputs (a JSON list of component addresses) and either an
 * operator with its parameters or a script with its output schema.
 */
public final class ProcessorNewHandler extends RequestHandler {

	private final AttributeJsonFormat attributeFormat;

	private final WebUtil engine;

	private final GenericJsonFormat parameterFormat;

	/**
	 * Creates processors in the engine, with the formats of schemas and inputs, and of parameters.
	 */
	public ProcessorNewHandler(AttributeJsonFormat attributeFormat, WebUtil engine, GenericJsonFormat parameterFormat) {
		this.attributeFormat = attributeFormat;
		this.engine = engine;
		this.parameterFormat = parameterFormat;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		String inputs = request.getParameter("inputs");
		String operator = request.getParameter("operator");
		String logic = request.getParameter("logic");
		String schema = request.getParameter("schema");
		// When operator is given, logic and schema are ignored; without it, both logic and schema
		// are needed.
		if (id == null || inputs == null || (operator == null && (logic == null || schema == null))) {
			fail(response, 400, "Missing parameter: id, inputs and either operator or logic and schema are needed");
			return;
		}

		ProgramContract program;
		DioptaseUrl[] urls;
		try {
			if (operator != null) {
				String params = request.getParameter("params");
				// Without params the operator is created with an empty parameter list.
				program = OperatorRegistry.create(operator, params == null ? new Vector() : parameterFormat.parseArray(params));
			} else {
				program = new ScriptParser().parseProgram(logic, attributeFormat.parseAttributes(schema));
			}
			// Inputs are parsed after the program, so a bad program is reported first; both
			// failures answer 400.
			urls = attributeFormat.parseAttributeArray(inputs);
		} catch (FormatException | RuntimeException e) {
			// Runtime errors raised while parsing or creating are caught too, so they also answer
			// 400.
			fail(response, 400, "Bad processor " + id + ": " + e.getMessage());
			return;
		}

		// The processor is created only once every input resolves: an unreachable input answers
		// 502, an unknown one 404.
		CacheOwner[] owners = new CacheOwner[urls.length];
		for (int i = 0; i < urls.length; i++) {
			try {
				owners[i] = findInput(urls[i]);
			} catch (IOException | UncheckedIOException e) {
				fail(response, 502, "Input " + urls[i] + " cannot be read: " + e.getMessage());
				return;
			}
			if (owners[i] == null) {
				fail(response, 404, "Unknown input " + urls[i]);
				return;
			}
		}
		engine.createProcessor(id, program, owners);
		answer(response, new StringBuffer(id));
	}

	// a producer of this instance, else the sink of another instance's producer
	private CacheOwner findInput(DioptaseUrl url) throws IOException {
		// An address is local only if its host is a loopback address and its port equals
		// engine.id; any other is read from another instance.
		if (url.port == engine.id && InetAddress.getByName(url.host).isLoopbackAddress()) {
			Producer producer = (Producer) engine.producers.get(url.id);
			// An unknown local id gives null, which the caller answers with 404.
			return producer == null ? null : producer.getCacheOwner();
		}
		// A remote input is opened as a stream and read through this instance's sink of it.
		return engine.streams.open(url).getCacheOwner();
	}
}
