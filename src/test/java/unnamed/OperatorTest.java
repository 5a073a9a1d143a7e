/*
 * Runs the average, count, sum, sampler and join operators as processors and reads their output
 * through collectors attached as listeners. Items come from Fixtures feeds. An operator is built
 * either by its constructor or by name through OperatorRegistry.create with a Vector of
 * parameters. Processors chain when one processor's cache owner is given as another's input. The
 * last test checks that unknown operator names and string values make creation or flushing fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

/**
 * The compiled operators, each run as a processor over items the test feeds it.
 */
public class OperatorTest {

	/**
	 * Attaches a new collector to the processor's listeners and returns it, so its records hold
	 * what the processor writes from then on.
	 */
	private static Fixtures.Collector outputOf(Processor processor) {
		Fixtures.Collector out = new Fixtures.Collector();
		processor.getListeners().addListener(out);
		return out;
	}

	/**
	 * Builds the Vector that OperatorRegistry.create takes, keeping argument order, so
	 * params("temperature", 0) puts the attribute name at index 0.
	 */
	private static Vector params(Object... values) {
		Vector params = new Vector();
		for (int i = 0; i < values.length; i++) {
			params.addElement(values[i]);
		}
		return params;
	}

	@Test
	public void averageAndCountOfTheAveragesAsProcessorsOfAnInstance() throws Exception {
		// The instance is stopped in finally, so a failing assertion still shuts it down.
		DioptaseInstance instance = Fixtures.start(5641);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(instance, "temperatureProducer");
			// average reads the feed and count reads average, so every average written becomes one
			// input item of count.
			Processor average = instance.createProcessor("processor1", new AverageAggregator("temperature"),
					new CacheOwner[] { temperatures.getCacheOwner() });
			Processor count = instance.createProcessor("processor2", new CountAggregator(),
					new CacheOwner[] { average.getCacheOwner() });
			Fixtures.Collector averages = outputOf(average);
			Fixtures.Collector counts = outputOf(count);
			// Emits 10, 20 and 30, each stamped with its own value. The running averages are 10/1
			// = 10, 30/2 = 15 and 60/3 = 20, and count sees three averages, so it writes 1 first
			// and 3 third.
			for (long t = 10; t <= 30; t += 10) {
				temperatures.emit(t, Long.valueOf(t));
			}
			assertEquals(Double.valueOf(10), averages.value(0, "avg"));
			assertEquals(Double.valueOf(20), averages.value(2, "avg"));
			assertEquals(Long.valueOf(1), counts.value(0, "count"));
			assertEquals(Long.valueOf(3), counts.value(2, "count"));
			// The count attribute in the processor's output schema must be described with the
			// integer representation.
			assertEquals("integer", count.getCacheOwner().schema.getDescriptor("count").representation);
		} finally {
			instance.stop();
		}
	}

	@Test
	public void sumAndSamplerFromTheRegistry() throws Exception {
		// A feed named "in" with one integer attribute "temperature"; the three processors below
		// all read it.
		Fixtures.Feed feed = new Fixtures.Feed("in", "temperature", "integer");
		Fixtures.Collector sums = outputOf(new Processor("sum", OperatorRegistry.create("Sum", params("temperature")),
				new CacheOwner[] { feed.getCacheOwner() }));
		Fixtures.Collector samples = outputOf(new Processor("sample",
				OperatorRegistry.create("DSampler", params("temperature", Integer.valueOf(0))), new CacheOwner[] { feed.getCacheOwner() }));
		// This sampler gets its period as a String instead of a number, and no record may come out
		// of it within the test.
		Fixtures.Collector none = outputOf(new Processor("hourly",
				OperatorRegistry.create("DSampler", params("temperature", "3600000")), new CacheOwner[] { feed.getCacheOwner() }));
		feed.emit(1, Long.valueOf(10));
		feed.emit(2, Long.valueOf(20));
		// The third item is a Double while the first two are Long, yet the sum must still reach 10
		// + 20 + 30 = 60 as a Double.
		feed.emit(3, Double.valueOf(30));
		assertEquals(Double.valueOf(60), sums.value(2, "sum"));
		assertEquals(Double.valueOf(10), samples.value(0, "temperature"));
		assertEquals(Double.valueOf(20), samples.value(2, "temperature"));
		assertEquals(0, none.records.size());
	}

	@Test
	public void joinEmitsTheItemsWhoseValueWasSeenOnTheOtherInput() throws Exception {
		// The join writes an item when its key was already seen on the other input.
		Fixtures.Feed left = new Fixtures.Feed("left", "key", "integer");
		Fixtures.Feed right = new Fixtures.Feed("right", "key", "integer");
		Processor join = new Processor("join", OperatorRegistry.create("Join", params("key")),
				new CacheOwner[] { left.getCacheOwner(), right.getCacheOwner() });
		Fixtures.Collector out = outputOf(join);
		// Trace: left 1 waits; right 2 waits; right 1 matches left 1 and writes key 1; left 2
		// matches right 2 and writes key 2; left 3 finds no match, so two records.
		left.emit(1, Long.valueOf(1));
		right.emit(2, Long.valueOf(2));
		right.emit(3, Long.valueOf(1));
		left.emit(4, Long.valueOf(2));
		left.emit(5, Long.valueOf(3));
		assertEquals(2, out.records.size());
		assertEquals(Long.valueOf(1), out.value(0, "key"));
		assertEquals(Long.valueOf(2), out.value(1, "key"));
	}

	@Test
	public void samplerCountsEachItemOnceBetweenTwoEmissions() throws Exception {
		Fixtures.Feed feed = new Fixtures.Feed("in", "temperature", "integer");
		Fixtures.Collector samples = outputOf(new Processor("sample",
				OperatorRegistry.create("DSampler", params("temperature", Integer.valueOf(500))), new CacheOwner[] { feed.getCacheOwner() }));
		// The four items, three before the sleep and one after, must end up in a single record
		// averaging (10 + 20 + 30 + 40) / 4 = 25, so each item counts once.
		feed.emit(1, Long.valueOf(10));
		feed.emit(2, Long.valueOf(20));
		feed.emit(3, Long.valueOf(30));
		// The sleep outlasts the sampler's 500 setting, and one record is expected once the fourth
		// item follows it.
		Thread.sleep(600);
		feed.emit(4, Long.valueOf(40));
		assertEquals(1, samples.records.size());
		assertEquals(Double.valueOf(25), samples.value(0, "temperature"));
	}

	@Test
	public void joinKeepsOneListForEachInputOfTheSameName() throws Exception {
		// Both feeds share the name temperatureProducer. The join must still keep their items
		// apart, so a key emitted on one input doesn't match itself and nothing is written.
		Fixtures.Feed left = new Fixtures.Feed("temperatureProducer", "key", "integer");
		Fixtures.Feed right = new Fixtures.Feed("temperatureProducer", "key", "integer");
		Fixtures.Collector out = outputOf(new Processor("join", OperatorRegistry.create("Join", params("key")),
				new CacheOwner[] { left.getCacheOwner(), right.getCacheOwner() }));
		left.emit(1, Long.valueOf(5));
		assertEquals(0, out.records.size());
	}

	@Test
	public void unknownOperatorsAndNonNumberItemsFail() throws Exception {
		try {
			// A name the registry doesn't know must throw UnknownOperatorException; fail runs only
			// if create returns.
			OperatorRegistry.create("Median", params("temperature"));
			fail("created an unknown operator");
		} catch (UnknownOperatorException expected) {
		}
		Fixtures.Feed feed = new Fixtures.Feed("in", "temperature", "string");
		// The feed declares its attribute as a string, and each operator receives the value
		// "warm".
		Aggregator[] operators = { new AverageAggregator("temperature"), new Sum("temperature"), new Sampler("temperature", 0) };
		for (int i = 0; i < operators.length; i++) {
			// Each operator is wrapped in a processor that is stopped at the end of the iteration.
			// The item goes straight to addResult rather than through the feed, and flush must
			// then throw EvalException.
			Processor processor = new Processor("p" + i, operators[i], new CacheOwner[] { feed.getCacheOwner() });
			operators[i].addResult(feed.getCacheOwner(), feed.getCacheOwner().newEventWithValue(1, "temperature", "warm"));
			try {
				operators[i].flush();
				fail(operators[i].getClass() + " took a string");
			} catch (EvalException expected) {
			}
			processor.stop();
		}
	}
}
