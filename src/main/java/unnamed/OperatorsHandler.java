/*
 * Answers each request with a JSON array of the registered operator names, written by the format
 * it was given.
 */
package unnamed;

import java.io.IOException;

/**
 * Lists the compiled operators.
 */
public final class OperatorsHandler extends RequestHandler {

	private final GenericJsonFormat format;

	/**
	 * Answers with the format.
	 */
	public OperatorsHandler(GenericJsonFormat format) {
		this.format = format;
	}

	/**
	 * The request's path and parameters are not read.
	 */
	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		format.appendArray(OperatorRegistry.names(), buffer);
		answer(response, buffer);
	}
}
