package unnamed;

import java.io.IOException;

/**
 * Implemented per route; the router picks one for each request.
 */
public abstract class RequestHandler {
	
	public abstract void service(HttpRequest request, HttpResponse response) throws IOException;

	/**
	 * Answers an error status with a text.
	 */
	protected static void fail(HttpResponse response, int code, String text) {
		response.code = code;
		response.body = new RequestBody(text);
	}

	/**
	 * Answers a text.
	 */
	protected static void answer(HttpResponse response, StringBuffer text) {
		response.body = new RequestBody(text.toString());
	}
}
