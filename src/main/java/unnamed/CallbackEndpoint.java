package unnamed;

import java.io.IOException;

/**
 * Receives the callbacks that clients post to the instance, such as the items of their own
 * listeners, and logs their parameters.
 */
public final class CallbackEndpoint extends RequestHandler {

	private static final LogWrapper log = LogWrapper.getLogger(CallbackEndpoint.class);

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		// Logs the caller's address and every parameter as posted; nothing else is done with them.
		log.info("Callback from " + request.clientAddress + ": " + request.parameters);
		// Always answers OK.
		answer(response, new StringBuffer("OK"));
	}
}
