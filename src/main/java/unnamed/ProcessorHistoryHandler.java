package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * Answers the step records of a script processor, newest first: the time each step took and the
 * bytes its globals held.
 */
public final class ProcessorHistoryHandler extends RequestHandler {

	private final WebUtil engine;

	/**
	 * Answers from the engine's processors.
	 */
	public ProcessorHistoryHandler(WebUtil engine) {
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		String id = request.getParameter("id");
		// A missing id answers 400, an unknown one 404.
		Processor processor = id == null ? null : engine.getProcessor(id);
		if (processor == null) {
			fail(response, id == null ? 400 : 404, id == null ? "Missing parameter id" : "Unknown processor " + id);
			return;
		}
		Vector records = new Vector();
		// Only scripts keep step records; any other program answers an empty array.
		if (processor.getLogic() instanceof Script) {
			// The records are cloned so the answer is written from a copy while the script may
			// keep adding steps.
			records = (Vector) ((Script) processor.getLogic()).frame.records.clone();
		}
		StringBuffer buffer = new StringBuffer();
		new GenericJsonFormat().appendArray(records.elements(), buffer);
		answer(response, buffer);
	}
}
