/*
 * Starts real instances and drives them over HTTP through Fixtures.request or through direct
 * engine calls, then checks status codes, JSON bodies and the items that reach Fixtures.Collector
 * listeners. Each server test uses its own port, 5651 to 5656, and stops its instance in a finally
 * block, so stop runs even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONParserConfiguration;
import org.junit.Test;

import fr.inria.dioptase.examples.Utils;

/**
 * The HTTP server, client and API.
 */
public class HttpApiTest {

	@Test
	public void metadataAnswersTheLiveInstance() throws Exception {
		DioptaseInstance instance = Fixtures.start(5651);
		try {
			Producer producer = instance.createProducer("temperatureProducer", instance.getSensors().getSensor("temperatureSensor"), 1500);
			Processor average = instance.createProcessor("processor1", new AverageAggregator("temperature"),
					new CacheOwner[] { producer.getCacheOwner() });
			// processor2 reads processor1's output instead of the sensor producer, so the running
			// schema must list processor1 as its only input and give the producer an empty input
			// list.
			instance.createProcessor("processor2", new CountAggregator(), new CacheOwner[] { average.getCacheOwner() });

			assertEquals(4, new JSONArray(Fixtures.request(instance, "/thing/sensors").getBody()).length());
			JSONObject flashlight = new JSONArray(Fixtures.request(instance, "/thing/actuators").getBody()).getJSONObject(0);
			assertEquals("flashlight", flashlight.getString("name"));
			assertTrue(flashlight.getJSONArray("services").toString().contains("turn-off"));
			assertEquals(5, new JSONArray(Fixtures.request(instance, "/thing/operators").getBody()).length());
			JSONArray instructions = new JSONArray(Fixtures.request(instance, "/thing/base-instructions").getBody());
			assertTrue(instructions.toList().contains("getNewItems"));
			// Running the body through formatJson with an empty prefix and parsing it again checks
			// that the indented text is still the same JSON object.
			JSONObject properties = new JSONObject(Util.formatJson(Fixtures.request(instance, "/thing/properties").getBody(), ""));
			assertEquals("[\"Memory\",\"File\"]", properties.getJSONArray("storages").toString());
			JSONObject schema = new JSONObject(Fixtures.request(instance, "/thing/running-schema").getBody());
			assertEquals("[\"processor1\"]", schema.getJSONArray("processor2").toString());
			assertEquals(0, schema.getJSONArray("temperatureProducer").length());
		} finally {
			instance.stop();
		}
	}

	@Test
	public void aCountDeployedByNameCountsTheItems() throws Exception {
		DioptaseInstance instance = Fixtures.start(5652);
		try {
			// The Feed goes into the engine's producer table under the id the task's URL names, so
			// the count reads the values the test emits.
			Fixtures.Feed temperatures = Fixtures.feed(instance, "temperatureProducer");
			Utils.deployCompiledTask(instance, "temperatureCount", "Count", null,
					new DioptaseUrl("127.0.0.1", 5652, "temperatureProducer"));
			Fixtures.Collector counts = new Fixtures.Collector();
			instance.getProcessor("temperatureCount").getListeners().addListener("countCallback", counts);
			for (int i = 0; i < 3; i++) {
				temperatures.emit(i, Long.valueOf(i));
			}
			// Values 0, 1 and 2 are emitted, so the third collected item, at index 2, carries
			// count 3; Collector.await is not called first, so each count must arrive within its
			// emit call.
			assertEquals(Long.valueOf(3), counts.value(2, "count"));
		} finally {
			instance.stop();
		}
	}

	@Test
	public void aDeployedScriptFiltersTheItems() throws Exception {
		DioptaseInstance instance = Fixtures.start(5653);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(instance, "temperatureProducer");
			// Each step takes the new items and writes every one whose temperature is above 10;
			// the tabs and CRLF breaks between the forms must read as plain white space.
			String program = "work:\t(def \"diff\" (getNewItems \"temperatureProducer\"))\t(if (> (size $diff) 0)\t\t"
					+ "(foreach \"i\" $diff\t\t\t(if (> (itemvalue $i \"temperature\") 10)\t\t\t\t(write $i)\r\n\t\t)\r\n\t)\r\n";
			Utils.deployInterpretedTask(instance, "temperatureFilter", program, temperatures.getCacheOwner().schema,
					new DioptaseUrl("127.0.0.1", 5653, "temperatureProducer"));
			Fixtures.Collector filtered = new Fixtures.Collector();
			instance.getProcessor("temperatureFilter").getListeners().addListener("filterCallback", filtered);
			// Of 5, 15, 8 and 12 only 15 and 12 exceed 10, so exactly two items come out, in emit
			// order.
			long[] values = { 5, 15, 8, 12 };
			for (int i = 0; i < values.length; i++) {
				temperatures.emit(i, Long.valueOf(values[i]));
			}
			assertEquals(2, filtered.records.size());
			assertEquals(Long.valueOf(15), filtered.value(0, "temperature"));
			assertEquals(Long.valueOf(12), filtered.value(1, "temperature"));
		} finally {
			instance.stop();
		}
	}

	@Test
	public void componentsAreCreatedListedAndRemovedThroughTheApi() throws Exception {
		DioptaseInstance instance = Fixtures.start(5654);
		try {
			// parameters in an url-encoded body, then in the query
			assertEquals(200, Fixtures.request(instance, "/producers/new", "id", "light", "sensor", "lightSensor", "period", "20").code);
			// The id now comes in the query string instead of a body.
			JSONObject light = new JSONObject(Fixtures.request(instance, "/producers?id=light").getBody());
			assertEquals("SensorProducer", light.getString("producer-type"));
			assertEquals("real", light.getJSONArray("schema").getJSONObject(0).getString("representation"));

			// Each step, the script doubles the light value of the first new item, and the
			// declared schema gives the single output attribute x.
			Fixtures.request(instance, "/processors/new", "id", "double", "inputs", "[\"http://127.0.0.1:5654/light\"]",
					"logic", "work: (write (item (now) \"x\" (* 2 (itemvalue (sub (getNewItems \"light\") 0) \"light\"))))",
					"schema", "[{\"attribute\":\"x\",\"datatype\":\"light\",\"unit\":\"lux\",\"representation\":\"real\"}]");
			JSONObject components = new JSONObject(Fixtures.request(instance, "/components").getBody());
			assertEquals("double", components.getJSONArray("processors").getJSONObject(0).getString("id"));
			assertEquals("light", components.getJSONArray("producers").getJSONObject(0).getString("id"));
			assertEquals(1, new JSONArray(Fixtures.request(instance, "/processors").getBody()).length());
			// The light producer samples every 20 ms, so 100 ms leave time for items to reach the
			// processor and fill its history.
			Thread.sleep(100);
			assertTrue(new JSONArray(Fixtures.request(instance, "/processors/history?id=double").getBody()).length() > 0);
			assertEquals("OK", Fixtures.request(instance, "/hooks", "event", "hello").getBody());

			assertEquals(200, Fixtures.request(instance, "/processors/remove", "id", "double").code);
			assertEquals(200, Fixtures.request(instance, "/producers/remove", "id", "light").code);
			assertNull(instance.getProcessor("double"));
			// /producers lists processors too, as the strict-JSON test counts two entries there,
			// so an empty array shows that both removals took effect.
			assertEquals("[]", Fixtures.request(instance, "/producers").getBody());
		} finally {
			instance.stop();
		}
	}

	@Test
	public void theListingsAreStrictJsonWhileAProcessorAndAStorageExist() throws Exception {
		DioptaseInstance instance = Fixtures.start(5656);
		try {
			instance.createProducer("temperatureProducer", instance.getSensors().getSensor("temperatureSensor"), 1500);
			Utils.deployCompiledTask(instance, "temperatureCount", "Count", null,
					new DioptaseUrl("127.0.0.1", 5656, "temperatureProducer"));
			// A Memory storage with id st is fed by temperatureProducer; the /storages listing
			// reports that input under producer.
			Fixtures.request(instance, "/storages/new", "type", "Memory", "id", "st", "input", "temperatureProducer");
			// Strict mode makes the org.json parser reject lenient text it would otherwise accept,
			// so any loosely formed listing fails the test.
			JSONParserConfiguration strict = new JSONParserConfiguration().withStrictMode();
			assertEquals(2, new JSONArray(Fixtures.request(instance, "/producers").getBody(), strict).length());
			assertEquals("temperatureProducer",
					new JSONArray(Fixtures.request(instance, "/storages").getBody(), strict).getJSONObject(0).getString("producer"));
			assertEquals(1, new JSONObject(Fixtures.request(instance, "/components").getBody(), strict).getJSONArray("storages").length());
			assertEquals(1, new JSONArray(Fixtures.request(instance, "/processors").getBody(), strict).length());
			assertTrue(new JSONObject(Fixtures.request(instance, "/thing/properties").getBody(), strict).has("storages"));
		} finally {
			instance.stop();
		}
	}

	@Test
	public void aStringWithQuotesIsReadBackAsWritten() throws Exception {
		Vector values = new Vector();
		// The text holds a double quote and ends in a backslash, both of which JSON must escape; a
		// backslash left single would swallow the closing quote, and the parse would not give back
		// the same element.
		values.addElement("say \"hi\" \\");
		StringBuffer buffer = new StringBuffer();
		new GenericJsonFormat().appendArray(values.elements(), buffer);
		assertEquals(values, new GenericJsonFormat().parseArray(buffer.toString()));
	}

	@Test
	public void requestsThatCannotBeServedAnswerAnErrorAndTheInstanceGoesOn() throws Exception {
		DioptaseInstance instance = Fixtures.start(5655);
		try {
			Fixtures.feed(instance, "t");
			String inputs = "[\"http://127.0.0.1:5655/t\"]";
			// This handler always throws IOException, so /fails shows that such a failure becomes
			// a 500 answer and that the server goes on serving the requests after it.
			instance.getEngine().addListener("/fails", new RequestHandler() {
				public void service(HttpRequest request, HttpResponse response) throws IOException {
					throw new IOException("handler failure");
				}
			});
			assertEquals(404, Fixtures.request(instance, "/nowhere").code);
			assertEquals(500, Fixtures.request(instance, "/fails").code);
			// A new processor with only an id, lacking inputs and logic or operator, is a 400.
			assertEquals(400, Fixtures.request(instance, "/processors/new", "id", "p").code);
			// For producers, a missing period and the non-numeric period "soon" are 400, while an
			// unknown sensor name is 404.
			assertEquals(400, Fixtures.request(instance, "/producers/new", "id", "p", "sensor", "lightSensor").code);
			assertEquals(400, Fixtures.request(instance, "/producers/new", "id", "p", "sensor", "lightSensor", "period", "soon").code);
			assertEquals(404, Fixtures.request(instance, "/producers/new", "id", "p", "sensor", "rainSensor", "period", "10").code);
			assertEquals(404, Fixtures.request(instance, "/processors/remove", "id", "nope").code);
			assertEquals(404, Fixtures.request(instance, "/streams?id=nope").code);
			assertEquals(404, Fixtures.request(instance, "/processors/history?id=nope").code);
			assertEquals(404, Fixtures.request(instance, "/producers?id=nope").code);
			// An unknown command in the logic answers 400.
			assertEquals(400, Fixtures.request(instance, "/processors/new", "id", "p", "inputs", inputs,
					"logic", "work: (nosuchcommand 1)", "schema", "[]").code);
			// An unknown operator and inputs that are not a JSON array are 400; an input URL that
			// names no producer on this instance is 404.
			assertEquals(400, Fixtures.request(instance, "/processors/new", "id", "p", "inputs", inputs, "operator", "Median").code);
			assertEquals(400, Fixtures.request(instance, "/processors/new", "id", "p", "inputs", "not json", "operator", "Count").code);
			assertEquals(404, Fixtures.request(instance, "/processors/new", "id", "p", "inputs", "[\"http://127.0.0.1:5655/none\"]",
					"operator", "Count").code);
			// None of the rejected requests leaves a processor under id p, so the same id can then
			// be created with a 200.
			assertNull(instance.getProcessor("p"));
			assertEquals(200, Fixtures.request(instance, "/processors/new", "id", "p", "inputs", inputs, "operator", "Count").code);
			assertNotNull(instance.getProcessor("p"));
			// The operator listing parses with GenericJsonFormat here, as it does with org.json in
			// the metadata test.
			Vector body = new GenericJsonFormat().parseArray(Fixtures.request(instance, "/thing/operators").getBody());
			assertTrue(body.contains("Count"));
		} finally {
			instance.stop();
		}
	}
}
