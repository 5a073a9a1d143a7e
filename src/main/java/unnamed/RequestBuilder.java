package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

/**
 * A client request to an instance: a GET without parameters, a POST with them, url-encoded or
 * multipart/form-data as set.
 */
public final class RequestBuilder {

	/**
	 * Values must not contain this text, because it marks where each multipart part starts and
	 * ends.
	 */
	private static final String BOUNDARY = "dioptase-form-boundary";

	private final SocketConnection transport;

	private final String host;

	private final int port;

	private final String path;

	// parameter names and values, in order
	private final Vector names = new Vector();

	private final Vector values = new Vector();

	private String contentType = "application/x-www-form-urlencoded";

	/**
	 * The answer, once sent.
	 */
	public HttpResponse response;

	/**
	 * @param transport a connection that is not connected yet; the request uses it once
	 */
	public RequestBuilder(SocketConnection transport, String host, int port, String path) {
		this.transport = transport;
		this.host = host;
		this.port = port;
		this.path = path;
	}

	/**
	 * Adds a parameter; a request with parameters is a POST.
	 */
	public final void addParameter(String name, String value) {
		// Both vectors grow together, so index i pairs a name with its value; a repeated name is
		// sent once per call.
		names.addElement(name);
		values.addElement(value);
	}

	/**
	 * Sets how the parameters are sent: "application/x-www-form-urlencoded" (the default) or
	 * "multipart/form-data".
	 */
	public final void setContentType(String type) {
		// Only a type starting with multipart/form-data changes the body; under any other type the
		// body is sent url-encoded.
		contentType = type;
	}

	/**
	 * Sends the request and reads the whole answer into {@link #response}.
	 *
	 * @throws UncheckedIOException if the instance cannot be reached
	 */
	public final RequestBuilder send() {
		// The connection is closed in every case, so a RequestBuilder can send only once.
		try {
			open();
			// Any status code is kept here, unlike the streaming send; the body is read to its end
			// and decoded as UTF-8.
			response.body = new RequestBody(WebUtil.readBody(transport, response), "UTF8");
			return this;
		} catch (IOException e) {
			// The IOException is wrapped so callers need not declare it.
			throw new UncheckedIOException("Request to " + host + ":" + port + path + " failed", e);
		} finally {
			transport.close();
		}
	}

	/**
	 * Sends the request and hands each line of a successful answer to the listener, until the
	 * answer ends or the connection is closed.
	 *
	 * @throws IOException if the instance cannot be reached or answers an error
	 */
	public final void send(ResponseListener listener) throws IOException {
		try {
			open();
			// Checked before reading lines, so an error answer is never handed to the listener as
			// items.
			if (response.code != 200) {
				throw new IOException(host + ":" + port + path + " answered " + response.code);
			}
			// Each line goes to the listener as soon as it is read; close() is what ends this loop
			// for a stream that does not end.
			for (String line; (line = transport.readLine()) != null;) {
				listener.onEvent(line);
			}
		} finally {
			transport.close();
		}
	}

	/**
	 * Closes the connection, which ends a streamed answer.
	 */
	public final void close() {
		transport.close();
	}

	// connects, writes the request, reads the status line and headers of the answer
	private void open() throws IOException {
		// The body is built first because Content-Length needs its length in UTF-8 bytes, not
		// characters; "a=1&b=2" counts 7.
		byte[] body = formatBody().getBytes("UTF8");
		StringBuffer head = new StringBuffer();
		// With no parameters the request is a GET with an empty body; any parameter makes it a
		// POST.
		head.append(names.isEmpty() ? "GET " : "POST ").append(path).append(" HTTP/1.1\r\n");
		head.append("Host: ").append(host).append(':').append(port).append("\r\n");
		// Asks the server to close after answering, so the end of the connection is the end of the
		// answer.
		head.append("Connection: close\r\n");
		if (!names.isEmpty()) {
			head.append("Content-Type: ").append(contentType);
			// The server needs the boundary from this header to split the parts.
			if (contentType.startsWith("multipart/form-data")) {
				head.append("; boundary=").append(BOUNDARY);
			}
			head.append("\r\nContent-Length: ").append(body.length).append("\r\n");
		}
		head.append("\r\n");
		transport.connect(host, port);
		transport.writeLine(head.toString());
		transport.writeBytes(body);

		String status = transport.readLine();
		// The status line must have at least two words; "HTTP/1.1 200 OK" gives code 200.
		if (status == null || status.split(" ").length < 2) {
			throw new IOException("No answer from " + host + ":" + port);
		}
		response = new HttpResponse();
		response.code = Integer.parseInt(status.split(" ")[1]);
		WebUtil.readHeaders(transport, response);
	}

	private String formatBody() {
		StringBuffer body = new StringBuffer();
		for (int i = 0; i < names.size(); i++) {
			// Each part is the boundary line, its name header, a blank line, then the value.
			if (contentType.startsWith("multipart/form-data")) {
				body.append("--").append(BOUNDARY).append("\r\n");
				body.append("Content-Disposition: form-data; name=\"").append(names.elementAt(i)).append("\"\r\n\r\n");
				body.append(values.elementAt(i)).append("\r\n");
			} else {
				// Names and values are url-encoded and joined with "&", so two parameters read as
				// name=value&name=value.
				body.append(i > 0 ? "&" : "").append(UrlCodec.encode((String) names.elementAt(i)));
				body.append('=').append(UrlCodec.encode((String) values.elementAt(i)));
			}
		}
		// The closing boundary ends with "--"; with no parameters the body stays empty, multipart
		// or not.
		if (!names.isEmpty() && contentType.startsWith("multipart/form-data")) {
			body.append("--").append(BOUNDARY).append("--\r\n");
		}
		return body.toString();
	}
}
