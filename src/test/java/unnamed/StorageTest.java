/*
 * Creates in-memory storages over HTTP on a started instance, fills them from a feed and reads
 * them back through StreamStorage and the /storages endpoints. Stored items come back newest
 * first. The second test checks the error codes for requests that can't be served and what removal
 * leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.json.JSONArray;
import org.junit.Test;

/**
 * In-memory storages.
 */
public class StorageTest {

	/**
	 * Returns the timestamp of the record at index in a storage's item Vector.
	 */
	private static long timestampAt(Vector items, int index) {
		return ((DataRecord) items.elementAt(index)).timestamp;
	}

	@Test
	public void aStorageCreatedOverHttpKeepsTheItemsNewestFirst() throws Exception {
		DioptaseInstance instance = Fixtures.start(5671);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(instance, "temperatureProducer");
			// Requests a Memory storage reading from the feed registered as temperatureProducer;
			// the instance then returns that storage by its id.
			RequestBuilder request = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5671, "/storages/new");
			request.addParameter("type", "Memory");
			request.addParameter("id", "temperatureStorage");
			request.addParameter("input", "temperatureProducer");
			request.send();
			StreamStorage storage = instance.getStorage("temperatureStorage");
			long now = System.currentTimeMillis();
			// Emits values 7 down to 0, stamped from now - 7000 up to now, oldest first, so the
			// newest item has value 0.
			for (int i = 7; i >= 0; i--) {
				temperatures.emit(now - i * 1000, Long.valueOf(i));
			}

			Vector items = storage.getItems();
			assertEquals(8, items.size());
			assertEquals(now, timestampAt(items, 0));
			assertEquals(now - 7000, timestampAt(items, 7));
			// getLastItems gives the 5 newest here, from now back to now - 4000.
			Vector last = storage.getLastItems();
			assertEquals(5, last.size());
			assertEquals(now - 4000, timestampAt(last, 4));
			// Items since now - 2500 are those at now, now - 1000 and now - 2000.
			Vector recent = storage.getItemsSince(now - 2500);
			assertEquals(3, recent.size());
			assertEquals(now - 2000, timestampAt(recent, 2));

			assertEquals("temperatureStorage", new JSONArray(Fixtures.request(instance, "/storages").getBody())
					.getJSONObject(0).getString("id"));
			// The data endpoint gives one CRLF-separated line per item, newest first, as
			// t=<time>&temperature=<value>.
			String data = Fixtures.request(instance, "/storages/data?id=temperatureStorage").getBody();
			assertEquals(8, data.split("\r\n").length);
			assertEquals("t=" + now + "&temperature=0", data.split("\r\n")[0]);
		} finally {
			instance.stop();
		}
	}

	@Test
	public void storageRequestsThatCannotBeServedAnswerAnError() throws Exception {
		DioptaseInstance instance = Fixtures.start(5672);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(instance, "t");
			// An unknown type or a missing input answers 400, and an unknown input or storage id
			// answers 404; none of these creates the storage.
			assertEquals(400, Fixtures.request(instance, "/storages/new", "type", "Disk", "id", "s", "input", "t").code);
			assertEquals(404, Fixtures.request(instance, "/storages/new", "type", "Memory", "id", "s", "input", "nope").code);
			assertEquals(400, Fixtures.request(instance, "/storages/new", "type", "Memory", "id", "s").code);
			assertEquals(404, Fixtures.request(instance, "/storages/data?id=s").code);
			assertNull(instance.getStorage("s"));

			assertEquals(200, Fixtures.request(instance, "/storages/new", "type", "Memory", "id", "s", "input", "t").code);
			StreamStorage storage = instance.getStorage("s");
			temperatures.emit(1, Long.valueOf(1));
			// After removal the storage reports no items and the instance no longer knows the id,
			// so removing it again answers 404.
			assertEquals(200, Fixtures.request(instance, "/storages/remove", "id", "s").code);
			temperatures.emit(2, Long.valueOf(2));
			assertEquals(0, storage.getItems().size());
			assertNull(instance.getStorage("s"));
			assertEquals(404, Fixtures.request(instance, "/storages/remove", "id", "s").code);
		} finally {
			instance.stop();
		}
	}
}
