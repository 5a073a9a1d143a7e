package unnamed;

import java.io.IOException;

/**
 * Lists the commands of the script language.
 */
public final class BaseInstructionsHandler extends RequestHandler {

	private final GenericJsonFormat format;

	/**
	 * Answers with the format.
	 */
	public BaseInstructionsHandler(GenericJsonFormat format) {
		this.format = format;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// Lists the names in the registry at request time; the request's parameters are not read.
		format.appendArray(CommandRegistry.getNames(), buffer);
		answer(response, buffer);
	}
}
