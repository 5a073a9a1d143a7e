package unnamed;

import java.io.IOException;

/**
 * Lists the components of the instance: its sensor producers, processors and storages.
 */
public final class ComponentsHandler extends RequestHandler {

	private final WebUtil engine;

	private final PipelineJsonFormat processorFormat;

	private final SensorJsonFormat producerFormat;

	private final StorageJsonFormat storageFormat;

	/**
	 * Answers from the engine with the formats of processors, producers and storages.
	 */
	public ComponentsHandler(WebUtil engine, PipelineJsonFormat processorFormat, SensorJsonFormat producerFormat,
			StorageJsonFormat storageFormat) {
		this.engine = engine;
		this.processorFormat = processorFormat;
		this.producerFormat = producerFormat;
		this.storageFormat = storageFormat;
	}

	public final void service(HttpRequest request, HttpResponse response) throws IOException {
		// Builds {"producers":[...],"<processor key>":[...],"storages":[...]}. Only sensor
		// producers are in the first list.
		StringBuffer buffer = new StringBuffer("{\"producers\":");
		producerFormat.appendArray(engine.getProducers(SensorProducer.class).elements(), buffer);
		// The processors' key comes from Processor.getKey(), so clients must read that name.
		buffer.append(",\"" + Processor.getKey() + "\":");
		processorFormat.appendRules(engine.getProducers(Processor.class).elements(), buffer, false);
		buffer.append(",\"storages\":");
		storageFormat.appendStorages(engine.storages.elements(), buffer);
		answer(response, buffer.append("}"));
	}
}
