package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The engine of an instance: its drivers, device model, web server, stream manager and
 * components; with the static helpers of the HTTP server.
 */
public final class WebUtil extends Util {

	// logger
	private static final LogWrapper log = LogWrapper.getLogger(WebUtil.class);

	/**
	 * The instance id, which is the port it serves.
	 */
	public final int id;

	/**
	 * Whether the drivers are set up.
	 */
	public boolean initialized = false;

	/**
	 * The drivers, once set up.
	 */
	public Drivers driver;

	/**
	 * The device model, once started.
	 */
	public Device device;

	/**
	 * The web server.
	 */
	public WebServer server;

	/**
	 * The streams read from other instances.
	 */
	public StreamManager streams;

	/**
	 * The endpoint of the callbacks (/hooks).
	 */
	public CallbackEndpoint callbacks;

	/**
	 * Producers by id: sensor producers and processors.
	 */
	public Hashtable producers = new Hashtable();

	/**
	 * Storages by id.
	 */
	public Hashtable storages = new Hashtable();

	/**
	 * Creates the engine of an instance.
	 */
	public WebUtil(int id) {
		this.id = id;
	}

	/**
	 * Returns the device model.
	 */
	public final Device getDevice() {
		return device;
	}

	/**
	 * Serves a path with a handler.
	 */
	public final void addListener(String path, RequestHandler handler) {
		server.registerService(path, handler);
	}

	/**
	 * Creates a sensor producer that samples a sensor every period, in milliseconds.
	 */
	public final SensorProducer createProducer(String id, Parameter sensor, long period) {
		SensorProducer producer = new SensorProducer(id, sensor, period);
		// An existing producer with the same id is replaced in the table.
		producers.put(id, producer);
		log.info("Producer " + id + " created on " + sensor.name);
		return producer;
	}

	/**
	 * Creates a processor that runs a program over its inputs.
	 */
	public final Processor createProcessor(String id, ProgramContract logic, CacheOwner[] inputs) {
		Processor processor = new Processor(id, logic, inputs);
		producers.put(id, processor);
		log.info("Processor " + id + " created");
		return processor;
	}

	/**
	 * Returns the processor of an id, or null.
	 */
	public final Processor getProcessor(String id) {
		// Sensor producers share this table, so their ids give null here.
		Object producer = producers.get(id);
		return producer instanceof Processor ? (Processor) producer : null;
	}

	/**
	 * Returns the storage of an id, or null.
	 */
	public final StreamStorage getStorage(String id) {
		return (StreamStorage) storages.get(id);
	}

	/**
	 * Returns the producers of a kind, such as the processors.
	 */
	public final Vector getProducers(Class type) {
		Vector result = new Vector();
		// isInstance also matches subclasses of the given kind.
		for (Enumeration e = producers.elements(); e.hasMoreElements();) {
			Object producer = e.nextElement();
			if (type.isInstance(producer))
				result.addElement(producer);
		}
		return result;
	}

	/**
	 * Stops and drops the producer, processor or storage of an id.
	 *
	 * @return false if there is none
	 */
	public final boolean remove(String id) {
		// One id can name both a producer and a storage, and both are removed.
		Producer producer = (Producer) producers.remove(id);
		if (producer != null) {
			producer.stop();
		}
		StreamStorage storage = (StreamStorage) storages.remove(id);
		if (storage != null) {
			storage.reset();
		}
		return producer != null || storage != null;
	}

	/**
	 * Stops and drops every producer, processor and storage.
	 */
	public final void removeAll() {
		// The keys are copied first, since remove changes the tables being walked.
		for (Enumeration e = new Vector(producers.keySet()).elements(); e.hasMoreElements();) {
			remove((String) e.nextElement());
		}
		// Removing by a storage's id also removes a producer with that id, if there is one.
		for (Enumeration e = new Vector(storages.keySet()).elements(); e.hasMoreElements();) {
			remove((String) e.nextElement());
		}
	}

	//-------------------------------
	// HTTP helpers
	//-------------------------------

	/**
	 * Reads a request: its line, headers and body, with the parameters of the query, of an
	 * url-encoded body and of a multipart/form-data body.
	 *
	 * @throws IOException if the connection ends before a request
	 * @throws HttpException on a malformed request
	 */
	public static HttpRequest parseRequest(Connection connection) throws IOException, HttpException {
		String line = connection.readLine();
		if (line == null) {
			throw new IOException("Connection closed by the client");
		}
		// A line with fewer than two parts is refused. The version part is never read.
		String[] parts = line.split(" ");
		if (parts.length < 2) {
			throw new HttpException("Malformed request line: " + line, 400);
		}
		HttpRequest request = new HttpRequest();
		request.method = parts[0];
		int mark = parts[1].indexOf('?');
		// The query is split off at the first ?. For example, /producers?id=a gives path
		// /producers and query id=a.
		request.path = mark < 0 ? parts[1] : parts[1].substring(0, mark);
		request.query = mark < 0 ? null : parts[1].substring(mark + 1);
		// Headers come before the body, since Content-Length and Content-Type decide how the body
		// is read.
		readHeaders(connection, request);
		request.parseQuery(request.query);

		byte[] body = readBody(connection, request);
		request.body = new RequestBody(body, "UTF8");
		String type = request.getHeader("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			// Body parameters are added after the query's parameters.
			request.putAllParameters(parseFormUrlEncoded(request.body.getText()));
		} else if (type != null && type.startsWith("multipart/form-data")) {
			// The boundary is the text after boundary=, which is 9 characters long. For example,
			// boundary=xyz gives xyz.
			request.putAllParameters(parseMultipart(request.body.getText(), type.substring(type.indexOf("boundary=") + 9)));
		}
		return request;
	}

	/**
	 * Reads header lines up to the empty line.
	 */
	static void readHeaders(Connection connection, HeaderMap message) throws IOException {
		String line;
		// Stops at the empty line or at the end of the stream. Lines with no colon, or starting
		// with one, are skipped. Names and values are trimmed.
		while ((line = connection.readLine()) != null && line.length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				message.setHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
			}
		}
	}

	/**
	 * Reads the body of a message: Content-Length bytes, else everything up to the end of the
	 * stream for an answer, nothing for a request.
	 */
	static byte[] readBody(Connection connection, HeaderMap message) throws IOException {
		String length = message.getHeader("Content-Length");
		if (length == null) {
			// Without a length, an answer runs to the end of the stream, while a request has no
			// body.
			return message instanceof HttpResponse ? connection.readAll() : new byte[0];
		}
		byte[] body = new byte[Integer.parseInt(length)];
		// readInto may return fewer bytes than asked, so each pass asks only for what is left. For
		// example, after 10 of 25 bytes it asks for 15.
		for (int read = 0, n; read < body.length; read += n) {
			byte[] chunk = new byte[body.length - read];
			// A negative count means the stream ended before the length was reached.
			if ((n = connection.readInto(chunk)) < 0) {
				throw new IOException("Body ends early");
			}
			System.arraycopy(chunk, 0, body, read, n);
		}
		return body;
	}

	/**
	 * Parses name=value pairs separated by &amp;, url-decoded.
	 */
	public static Hashtable parseFormUrlEncoded(String text) throws HttpException {
		Hashtable parameters = new Hashtable();
		// The tokenizer drops empty pairs between & signs. Pairs with no =, or starting with one,
		// are skipped.
		Tokenizer pairs = new Tokenizer(text, "&", (byte) 0);
		try {
			while (pairs.hasMoreTokens()) {
				String pair = pairs.nextToken();
				int equals = pair.indexOf('=');
				if (equals > 0) {
					parameters.put(UrlCodec.decode(pair.substring(0, equals)), UrlCodec.decode(pair.substring(equals + 1)));
				}
			}
		} catch (IllegalArgumentException e) {
			// A malformed % sequence found while decoding is answered 400.
			throw new HttpException("Malformed parameters: " + e.getMessage(), 400);
		}
		return parameters;
	}

	/**
	 * Parses the parts of a multipart/form-data body, each a named value.
	 */
	static Hashtable parseMultipart(String body, String boundary) {
		Hashtable parameters = new Hashtable();
		// The boundary is quoted so that split takes its characters literally.
		String[] parts = body.split("--" + java.util.regex.Pattern.quote(boundary));
		for (int i = 0; i < parts.length; i++) {
			int start = parts[i].indexOf("name=\"");
			int headersEnd = parts[i].indexOf("\r\n\r\n");
			// A part needs both a name and the empty line that ends its headers. Text around the
			// first and last boundary fails this test and is skipped.
			if (start < 0 || headersEnd < 0) {
				continue;
			}
			// The name runs from after name=" (6 characters) to the next quote.
			String name = parts[i].substring(start + 6, parts[i].indexOf('"', start + 6));
			String value = parts[i].substring(headersEnd + 4);
			// The CRLF before the next boundary is not part of the value.
			parameters.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
		}
		return parameters;
	}

	/**
	 * Returns the status line and the headers of a response, up to the empty line.
	 */
	public static String formatResponse(HttpResponse response) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("HTTP/1.1 ").append(response.code).append(' ').append(getReason(response.code)).append("\r\n");
		// Headers come in the table's order, which is not fixed.
		for (Enumeration e = response.headers.keys(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			buffer.append(name).append(": ").append(response.headers.get(name)).append("\r\n");
		}
		if (!response.isKeepAlive()) {
			// When the connection is not kept alive, the client is told it will be closed.
			buffer.append("connection: close\r\n");
		}
		// The empty line ends the headers. The body is written separately.
		return buffer.append("\r\n").toString();
	}

	/**
	 * Returns the reason phrase of a status code.
	 */
	public static String getReason(int code) {
		switch (code) {
		case 200: return "OK";
		case 400: return "Bad Request";
		case 404: return "Not Found";
		case 406: return "Not Acceptable";
		case 500: return "Internal Server Error";
		case 502: return "Bad Gateway";
		// Other codes get a generic phrase. For example, 503 gives Status 503.
		default: return "Status " + code;
		}
	}
}
