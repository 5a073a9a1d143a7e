/*
 * Starts instances with their built-in sensors, creates producers over them and checks what
 * listeners receive and what the sensors read. It also checks that a second start keeps the
 * instance serving, and that stop ends sampling as well as the producer and web server threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Sensors, sensor producers and their listeners, through an instance.
 */
public class ProducerTest {

	@Test
	public void producerDeliversSensorItemsToNamedAndUnnamedListeners() throws Exception {
		DioptaseInstance instance = Fixtures.start(5611);
		try {
			Parameter sensor = instance.getSensors().getSensor("temperatureSensor");
			Producer producer = instance.createProducer("temperatureProducer", sensor, 20);
			Fixtures.Collector named = new Fixtures.Collector();
			Fixtures.Collector unnamed = new Fixtures.Collector();
			// The same producer takes one listener registered under a name and one without; both
			// must get three items.
			producer.getListeners().addListener("tempCallback", named);
			producer.getListeners().addListener(unnamed);

			named.await(3);
			unnamed.await(3);
			DataRecord item = (DataRecord) named.records.elementAt(0);
			// A temperature item carries exactly one value, a Long between -10 and 24, and the
			// producer's schema gives its unit as "celcius".
			assertEquals(1, item.values.size());
			long temperature = ((Long) item.values.get("temperature")).longValue();
			assertTrue(temperature >= -10 && temperature <= 24);
			assertEquals("celcius", producer.getCacheOwner().schema.getDescriptor("temperature").unit);
			assertTrue(producer.getCacheOwner().schema.toString().contains("temperature"));
		} finally {
			instance.stop();
		}
	}

	@Test
	public void everySensorIsFoundAndTheMonitorReadsPercentages() throws Exception {
		DioptaseInstance instance = Fixtures.start(5612);
		try {
			// All four sensor names must resolve on a started instance.
			for (String name : new String[] { "temperatureSensor", "lightSensor", "cpuSensor", "memorySensor" }) {
				assertNotNull(name, instance.getSensors().getSensor(name));
			}
			for (String name : new String[] { "cpuSensor", "memorySensor" }) {
				// CPU and memory readings are Doubles within 0..100, and the memory reading must
				// also be above zero.
				double load = ((Double) instance.getSensors().getSensor(name).getValue()).doubleValue();
				assertTrue(name + " " + load, load >= 0 && load <= 100);
			}
			assertTrue(((Double) instance.getSensors().getSensor("memorySensor").getValue()).doubleValue() > 0);
		} finally {
			instance.stop();
		}
	}

	@Test
	public void aSecondStartLeavesTheInstanceRunningAndStopEndsSampling() throws Exception {
		DioptaseInstance instance = Fixtures.start(5613);
		Fixtures.Collector items = new Fixtures.Collector();
		try {
			// Starting an already started instance must leave it answering requests, checked by a
			// 200 from /thing/sensors.
			instance.start();
			assertEquals(200, Fixtures.request(instance, "/thing/sensors").code);
			Producer producer = instance.createProducer("light", instance.getSensors().getSensor("lightSensor"), 10);
			producer.getListeners().addListener(items);
			items.await(2);
		} finally {
			instance.stop();
		}
		// After stop, the record count must not grow over the next 100 ms, which shows sampling
		// has ended.
		int count = items.records.size();
		Thread.sleep(100);
		assertEquals(count, items.records.size());
		boolean running = true;
		// Polls up to 100 times, sleeping 10 ms after each pass, until no thread is named after
		// the producer or after the web server on port 5613. running is reset each pass, so only
		// the latest scan counts.
		for (int i = 0; i < 100 && running; i++, Thread.sleep(10)) {
			running = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				running |= thread.getName().equals("producer light") || thread.getName().equals("web server 5613");
			}
		}
		assertTrue("the instance's threads still run", !running);
	}
}
