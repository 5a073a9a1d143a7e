package unnamed;

import java.io.IOException;

/**
 * Implemented per route; the router picks one for each request.
 */
public abstract class RequestHandler {
	
	public abstract void service(HttpRequest request, HttpResponse response) throws IOException;

}
