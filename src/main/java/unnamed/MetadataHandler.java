package unnamed;

import java.io.IOException;

/**
 * Lists the resources that describe the instance, under /thing/.
 */
public final class MetadataHandler extends RequestHandler {

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		// The same fixed list on every request; the request is not read.
		answer(response, new StringBuffer("[\"properties\", \"sensors\", \"actuators\", \"base-instructions\", "
				+ "\"operators\", \"running-schema\", \"metadata\"]"));
	}
}
