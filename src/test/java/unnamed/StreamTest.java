/*
 * Starts two instances and deploys on the reader a script that copies each temperature item of a
 * producer on the source. It then checks that the copies arrive in order with their times and
 * values. Once both instances stop, no thread named after the stream to the source's port may
 * remain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import fr.inria.dioptase.examples.Utils;

/**
 * Streams between instances.
 */
public class StreamTest {

	@Test
	public void aProcessorReadsTheItemsOfAProducerOfAnotherInstanceInOrder() throws Exception {
		DioptaseInstance source = Fixtures.start(5661);
		DioptaseInstance reader = Fixtures.start(5662);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(source, "temperatureProducer");
			// The DioptaseUrl names the source instance's host, port 5661 and producer. The script
			// writes one copy per new item and keeps its time.
			Utils.deployInterpretedTask(reader, "copy",
					"work: (foreach \"i\" (getNewItems \"temperatureProducer\") (write (item (itemtime $i) \"copy\""
							+ " (itemvalue $i \"temperature\"))))",
					new Schema("copy", new AttributeType("temperature", "celcius", "integer")),
					new DioptaseUrl("127.0.0.1", 5661, "temperatureProducer"));
			Fixtures.Collector copies = new Fixtures.Collector();
			reader.getProcessor("copy").getListeners().addListener(copies);
			// the stream opens in the background: emit until the first item goes through
			for (int i = 0; i < 100 && copies.records.isEmpty(); i++) {
				Thread.sleep(20);
				temperatures.emit(i, Long.valueOf(-1));
			}
			copies.await(1);
			for (long t = 1; t <= 5; t++) {
				// Five items stamped 1001..1005 with values 10..50.
				temperatures.emit(1000 + t, Long.valueOf(t * 10));
			}
			// the items emitted to open the stream are stamped below 100
			Vector copied = new Vector();
			// Polls up to 500 times, 10 ms apart. copied is rebuilt from scratch on each pass and
			// keeps only records stamped above 1000, which leaves the probes out.
			for (int i = 0; i < 500 && copied.size() < 5; i++, Thread.sleep(10)) {
				copied.removeAllElements();
				for (int j = 0; j < copies.records.size(); j++) {
					DataRecord copy = (DataRecord) copies.records.elementAt(j);
					if (copy.timestamp > 1000)
						copied.addElement(copy);
				}
			}
			assertEquals(5, copied.size());
			// The copies must keep order and values: the i-th is stamped 1001 + i and holds 10 *
			// (i + 1).
			for (int i = 0; i < 5; i++) {
				DataRecord copy = (DataRecord) copied.elementAt(i);
				assertEquals(1001 + i, copy.timestamp);
				assertEquals(Long.valueOf(10 * (i + 1)), copy.values.get("copy"));
			}
		} finally {
			reader.stop();
			source.stop();
		}
		// the stream readers end with the instances
		boolean reading = true;
		// Same polling pattern: reading is cleared on each pass and set again if any thread name
		// still starts with the stream prefix for port 5661.
		for (int i = 0; i < 100 && reading; i++, Thread.sleep(10)) {
			reading = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				reading |= thread.getName().startsWith("stream http://127.0.0.1:5661");
			}
		}
		assertTrue("a stream reader still runs", !reading);
	}
}
