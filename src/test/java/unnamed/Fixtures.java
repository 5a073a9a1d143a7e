package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

/**
 * Test helpers: instances, a producer fed by the test, a listener that collects items, requests.
 */
final class Fixtures {

	/**
	 * A producer that emits the values a test gives it, under one attribute.
	 */
	static final class Feed extends Producer {

		private final String attribute;

		Feed(String id, String attribute, String representation) {
			// The schema has a single attribute, typed with the given representation and always
			// with unit "none".
			super(id, new Schema(attribute, new AttributeType(attribute, "none", representation)));
			this.attribute = attribute;
		}

		DataRecord emit(long time, Object value) {
			// The item is made through this producer's own cache owner, so it carries the feed's
			// schema.
			DataRecord record = getCacheOwner().newEventWithValue(time, attribute, value);
			add(record);
			return record;
		}

		/**
		 * Items come only from emit, called by the test, so there is nothing to stop.
		 */
		public void stop() {
		}
	}

	/**
	 * Collects the items it receives.
	 */
	static final class Collector implements PageListener {

		final Vector records = new Vector();

		public void onEvent(CacheOwner owner, DataRecord record) {
			records.addElement(record);
		}

		/**
		 * Waits up to five seconds for a number of items.
		 */
		Vector await(int count) throws InterruptedException {
			// 500 tries of 10 ms make the five seconds. The loop ends early once enough items have
			// arrived.
			for (int i = 0; i < 500 && records.size() < count; i++) {
				Thread.sleep(10);
			}
			// Fails with the items received so far when too few came in time. More than count is
			// accepted.
			assertTrue("expected " + count + " items, got " + records, records.size() >= count);
			return records;
		}

		Object value(int index, String attribute) {
			return ((DataRecord) records.elementAt(index)).values.get(attribute);
		}
	}

	static DioptaseInstance start(int port) throws Exception {
		DioptaseInstance instance = DioptaseInstance.create(port);
		instance.registerModules(new SensorModule(), new ProducerModule(), new ProcessorModule(), new StorageModule());
		instance.start();
		return instance;
	}

	/**
	 * Adds a producer fed by the test to an instance, as if it were a sensor producer.
	 */
	static Feed feed(DioptaseInstance instance, String id) {
		Feed feed = new Feed(id, "temperature", "integer");
		// Putting the feed in the engine's producer table under its id lets requests and
		// deployments find it by that id.
		instance.getEngine().producers.put(id, feed);
		return feed;
	}

	/**
	 * Sends a request with name and value pairs to an instance and returns the answer.
	 */
	static HttpResponse request(DioptaseInstance instance, String path, String... parameters) {
		RequestBuilder request = new RequestBuilder(instance.getTransport(), "127.0.0.1", instance.getPort(), path);
		// The parameters are read as name, value pairs. An odd count makes the last read throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		return request.send().response;
	}
}
