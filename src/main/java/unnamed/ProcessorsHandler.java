package unnamed;

import java.io.IOException;

/**
 * Lists the processors of the instance.
 */
public final class ProcessorsHandler extends RequestHandler {

	private final PipelineJsonFormat format;

	private final WebUtil engine;

	/**
	 * Answers from the engine with the format.
	 */
	public ProcessorsHandler(PipelineJsonFormat format, WebUtil engine) {
		this.format = format;
		this.engine = engine;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// Only the producers that are processors are listed.
		format.appendRules(engine.getProducers(Processor.class).elements(), buffer, false);
		answer(response, buffer);
	}
}
