package unnamed;

import java.util.Hashtable;

/**
 * Finds the handler of a request by its path.
 */
public final class PathRouter {

	private Hashtable handlers = new Hashtable();

	/**
	 * Serves a path with a handler.
	 */
	public final void register(String path, RequestHandler handler) {
		// A path registered twice keeps only its last handler.
		handlers.put(path, handler);
	}

	/**
	 * Returns the handler of the request's path, or null.
	 */
	public final RequestHandler findHandler(HttpRequest request) {
		// Matches the exact path only; there is no prefix or pattern matching.
		return (RequestHandler) handlers.get(request.path);
	}

	/**
	 * Returns a response of a status whose body is the status text.
	 */
	public static HttpResponse createResponse(int code) {
		HttpResponse response = new HttpResponse();
		response.code = code;
		// The body is the code followed by its reason text, so a 404 reads as 404 and its reason.
		response.body = new RequestBody(code + " " + WebUtil.getReason(code));
		return response;
	}
}
