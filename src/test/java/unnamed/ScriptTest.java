/*
 * Parses scripts with ScriptParser into processors and checks the language through the records
 * they write. Scripts are split into init, work and end steps. The run helper connects a parsed
 * program to a feed of integer items, emits one item per input, stops the processor and returns
 * each written record's value table in order. The tests cover variables, lists, arithmetic, loops,
 * item and window commands, and math and time functions. They also cover the two failure kinds:
 * FormatException at parse time and EvalException at run time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * The script language and script processors.
 */
public class ScriptTest {

	/**
	 * The output schema passed to the programs parsed here. Written items still carry whatever
	 * attributes the script names, such as "g" or "size".
	 */
	private static final Schema OUT = new Schema("out", new AttributeType("out", "none", "real"));

	/**
	 * Runs a script as a processor over items of the values given, and returns the values of the
	 * items it writes.
	 */
	private static Vector run(String program, long... inputs) throws Exception {
		// Input items are stamped 1000, 1001 and so on, far in the past, which the time window
		// test relies on.
		Fixtures.Feed feed = new Fixtures.Feed("in", "v", "integer");
		Processor processor = new Processor("p", new ScriptParser().parseProgram(program, OUT),
				new CacheOwner[] { feed.getCacheOwner() });
		Fixtures.Collector out = new Fixtures.Collector();
		processor.getListeners().addListener(out);
		for (int i = 0; i < inputs.length; i++) {
			feed.emit(1000 + i, Long.valueOf(inputs[i]));
		}
		// The processor is stopped before its output is read. values then holds each record's
		// Hashtable of attribute values.
		processor.stop();
		Vector values = new Vector();
		for (int i = 0; i < out.records.size(); i++) {
			values.addElement(((DataRecord) out.records.elementAt(i)).values);
		}
		return values;
	}

	/**
	 * Returns the named attribute of the last record written. Vector.lastElement throws if nothing
	 * was written.
	 */
	private static Object last(Vector values, String name) {
		return ((Hashtable) values.lastElement()).get(name);
	}

	@Test
	public void scriptProcessorWritesTheRunningAverage() throws Exception {
		DioptaseInstance instance = Fixtures.start(5631);
		try {
			Fixtures.Feed temperatures = Fixtures.feed(instance, "temperatureProducer");
			// Tabs, CR and LF all separate tokens here. init sets the globals sum and count once.
			// Each work step adds the number of new items and their temperatures, then writes sum
			// / count under avg.
			String program = "init:\t(defglobal \"sum\" 0)\t(defglobal \"count\" 0)"
					+ "work:\t(def \"diff\" (getNewItems \"temperatureProducer\"))\t"
					+ "(if (> (size $diff) 0)\t\t((set \"count\" (+ $count (size $diff)))\t\t"
					+ "(foreach \"i\" $diff\t\t\t(set \"sum\" (+ $sum (itemvalue $i \"temperature\")))\t\t)\t\t"
					+ "(write (item (now) \"avg\" (/ $sum $count))))\r\n\t)\r\n";
			Processor average = instance.createProcessor("avgProcessor",
					new ScriptParser().parseProgram(program, new Schema("avg", new AttributeType("temperature", "celcius", "real"))),
					new CacheOwner[] { temperatures.getCacheOwner() });
			Fixtures.Collector out = new Fixtures.Collector();
			average.getListeners().addListener(out);
			temperatures.emit(1, Long.valueOf(10));
			temperatures.emit(2, Long.valueOf(20));
			temperatures.emit(3, Long.valueOf(30));
			// Emitting 10, 20 and 30 gives 10/1 = 10, then 30/2 = 15, then 60/3 = 20.
			out.await(3);
			assertEquals(Double.valueOf(10), out.value(0, "avg"));
			assertEquals(Double.valueOf(15), out.value(1, "avg"));
			assertEquals(Double.valueOf(20), out.value(2, "avg"));
		} finally {
			instance.stop();
		}
	}

	@Test
	public void variablesAreLocalToAStepOrGlobal() throws Exception {
		// g starts at 1 and gains l = 2 per item: 3 after the first item, 5 after the second. l is
		// defined with def on both items without the redefinition error tested in
		// runErrorsFailTheStepAndTheProcessorGoesOn, so locals end with their step.
		Vector values = run("init: (defglobal \"g\" 1) work: (def \"l\" 2) (set \"g\" (+ $g $l))"
				+ " (write (item (now) \"g\" $g)) end: (del \"g\")", 0, 0);
		assertEquals(Long.valueOf(3), ((Hashtable) values.elementAt(0)).get("g"));
		assertEquals(Long.valueOf(5), last(values, "g"));
		// a deleted variable can be defined again
		assertEquals(1, run("work: (def \"x\" 1) (del \"x\") (def \"x\" 2) (write (item (now) \"x\" $x))", 0).size());
	}

	@Test
	public void listCommands() throws Exception {
		// Trace: [1, 2, 3]; add 4 gives [1, 2, 3, 4]; insert 0 at 0 gives [0, 1, 2, 3, 4]; setting
		// index 1 to 10 and index 0 to 1 - 1 = 0 gives [0, 10, 2, 3, 4]; del at 2 gives [0, 10, 3,
		// 4]. Adding (list 5) yields [0, 10, 3, 4, 5], and clear leaves size 0.
		Vector values = run("work: (def \"l\" (list 1 2 3)) (add $l 4) (insert $l 0 0) (set $l 1 10) (set $l 0 (- 1 1)) (del $l 2)"
				+ " (write (item (now) \"size\" (size $l) \"second\" (sub $l 1) \"has3\" (contains $l 3)"
				+ " \"has2\" (contains $l 2) \"sum\" (+ $l (list 5)))) (clear $l) (write (item (now) \"size\" (size $l)))", 0);
		Hashtable first = (Hashtable) values.elementAt(0);
		assertEquals(Long.valueOf(4), first.get("size"));
		assertEquals(Long.valueOf(10), first.get("second"));
		assertEquals(Boolean.TRUE, first.get("has3"));
		assertEquals(Boolean.FALSE, first.get("has2"));
		assertEquals("[0, 10, 3, 4, 5]", first.get("sum").toString());
		assertEquals(Long.valueOf(0), last(values, "size"));
	}

	@Test
	public void arithmeticComparisonsAndLogic() throws Exception {
		// Dividing two integers yields a real (7 / 2 = 3.5), % and - of integers stay integers, a
		// real operand makes * real, and + with a string concatenates ("a" and 1 give "a1").
		Vector values = run("work: (write (item (now) \"add\" (+ 1 2) \"div\" (/ 7 2) \"mod\" (% 7 3) \"mul\" (* 2 1.5)"
				+ " \"sub\" (- 1 3) \"cat\" (+ \"a\" 1) \"gt\" (> 2 1) \"le\" (<= 2 2) \"lt\" (< 2.5 2) \"ge\" (>= 1 2)"
				+ " \"eq\" (== \"a\" \"a\") \"ne\" (!= 1 2) \"and\" (&& true false) \"or\" (|| true false)"
				+ " \"xor\" (xor true true)))", 0);
		Hashtable v = (Hashtable) values.elementAt(0);
		assertEquals(Long.valueOf(3), v.get("add"));
		assertEquals(Double.valueOf(3.5), v.get("div"));
		assertEquals(Long.valueOf(1), v.get("mod"));
		assertEquals(Double.valueOf(3), v.get("mul"));
		assertEquals(Long.valueOf(-2), v.get("sub"));
		assertEquals("a1", v.get("cat"));
		assertEquals(Boolean.TRUE, v.get("gt"));
		assertEquals(Boolean.TRUE, v.get("le"));
		assertEquals(Boolean.FALSE, v.get("lt"));
		assertEquals(Boolean.FALSE, v.get("ge"));
		assertEquals(Boolean.TRUE, v.get("eq"));
		assertEquals(Boolean.TRUE, v.get("ne"));
		assertEquals(Boolean.FALSE, v.get("and"));
		assertEquals(Boolean.TRUE, v.get("or"));
		assertEquals(Boolean.FALSE, v.get("xor"));
		// forms written back to back, nested and at top level
		assertEquals(Long.valueOf(6), last(run("work: (def \"t\" (+ (- 3 1)(* 2 2)))(write (item (now) \"t\" $t))", 0), "t"));
	}

	@Test
	public void aListOrAWindowEqualsItself() throws Exception {
		// n holds whatever def returns. Each of the list, the window and n must equal itself, and
		// the list must differ from n.
		Vector values = run("work: (def \"l\" (list 1 2)) (def \"w\" (itemwindow \"in\" 2)) (def \"n\" (def \"z\" 0))"
				+ " (write (item (now) \"leq\" (== $l $l) \"lne\" (!= $l $l) \"weq\" (== $w $w) \"wne\" (!= $w $w)"
				+ " \"neq\" (== $n $n) \"lnil\" (!= $l $n)))", 0);
		Hashtable v = (Hashtable) values.elementAt(0);
		assertEquals(Boolean.TRUE, v.get("leq"));
		assertEquals(Boolean.FALSE, v.get("lne"));
		assertEquals(Boolean.TRUE, v.get("weq"));
		assertEquals(Boolean.FALSE, v.get("wne"));
		assertEquals(Boolean.TRUE, v.get("neq"));
		assertEquals(Boolean.TRUE, v.get("lnil"));
	}

	@Test
	public void conditionsAndLoops() throws Exception {
		// The variables are defined anew for each item. for "i" 0 3 runs over 0..2, so n = 3. The
		// extra true argument makes the end inclusive, so m = 0 + 1 + 2 + 3 = 6. The while loop
		// stops at k = 4, and foreach sums the list to s = 6. The first item, 1, takes the else
		// branch; the second, 9, writes the totals.
		Vector values = run("work: (def \"n\" 0) (def \"m\" 0) (def \"k\" 0) (def \"s\" 0)"
				+ " (for \"i\" 0 3 (set \"n\" (+ $n $i))) (for \"i\" 0 3 true (set \"m\" (+ $m $i)))"
				+ " (while (< $k 4) (set \"k\" (+ $k 1))) (foreach \"e\" (list 1 2 3) (set \"s\" (+ $s $e)))"
				+ " (if (> (itemvalue (sub (getNewItems \"in\") 0) \"v\") 5) (write (item (now) \"big\" $n \"m\" $m \"k\" $k \"s\" $s))"
				+ " (write (item (now) \"small\" true)))", 1, 9);
		assertEquals(Boolean.TRUE, ((Hashtable) values.elementAt(0)).get("small"));
		Hashtable big = (Hashtable) values.elementAt(1);
		assertEquals(Long.valueOf(3), big.get("big"));
		assertEquals(Long.valueOf(6), big.get("m"));
		assertEquals(Long.valueOf(4), big.get("k"));
		assertEquals(Long.valueOf(6), big.get("s"));
	}

	@Test
	public void itemCommands() throws Exception {
		// Built without run so the test can read each record's timestamp and schema.
		Fixtures.Feed feed = new Fixtures.Feed("in", "v", "integer");
		Processor processor = new Processor("p", new ScriptParser().parseProgram(
				"work: (def \"i\" (sub (getNewItems \"in\") 0)) (write (subitem 7 $i))"
						+ " (write (item 8 \"in\" \"v\" (+ (itemvalue $i \"v\") 1)))"
						+ " (write (item (itemtime $i) \"a\" 1 \"b\" \"x\"))", OUT),
				new CacheOwner[] { feed.getCacheOwner() });
		Fixtures.Collector out = new Fixtures.Collector();
		processor.getListeners().addListener(out);
		feed.emit(5, Long.valueOf(41));
		// The item with v = 41, stamped 5, yields three records. subitem copies it and restamps it
		// to 7. item with the schema name "in" builds a record with the feed's schema, stamped 8,
		// with v = 42. item with attribute pairs is stamped with the input's time, 5.
		DataRecord copy = (DataRecord) out.records.elementAt(0);
		assertEquals(7, copy.timestamp);
		assertEquals(Long.valueOf(41), copy.values.get("v"));
		DataRecord named = (DataRecord) out.records.elementAt(1);
		assertEquals(8, named.timestamp);
		assertEquals(feed.getCacheOwner().schema, named.schema);
		assertEquals(Long.valueOf(42), named.values.get("v"));
		DataRecord pairs = (DataRecord) out.records.elementAt(2);
		assertEquals(5, pairs.timestamp);
		assertEquals("x", pairs.values.get("b"));
	}

	@Test
	public void windowsKeepTheirItemsFromStepToStep() throws Exception {
		// Each written record reports the new and removed counts, the size, the oldest item's v,
		// whether the window is full and whether it holds the current item.
		String report = " (write (item (now) \"new\" (size (wnew $w)) \"removed\" (size (wremoved $w)) \"size\" (wsize $w)"
				+ " \"oldest\" (itemvalue (wget $w 0) \"v\") \"full\" (wisfull $w)"
				+ " \"has\" (wcontains $w (sub (getNewItems \"in\") 0))))";
		// A sliding window of 2 over 1, 2, 3 ends holding [2, 3] with 1 removed; at the first step
		// it is not yet full.
		Vector sliding = run("work: (def \"w\" (itemwindow \"in\" 2))" + report, 1, 2, 3);
		assertEquals(Long.valueOf(2), last(sliding, "oldest"));
		assertEquals(Long.valueOf(1), last(sliding, "removed"));
		assertEquals(Boolean.TRUE, last(sliding, "full"));
		assertEquals(Boolean.TRUE, last(sliding, "has"));
		assertEquals(Boolean.FALSE, ((Hashtable) sliding.elementAt(0)).get("full"));

		// In a tumbling window of 2, the third item removes both earlier items, leaving [3] with
		// size 1.
		Vector tumbling = run("work: (def \"w\" (itemwindow \"in\" 2 \"tumbling\"))" + report, 1, 2, 3);
		assertEquals(Long.valueOf(2), last(tumbling, "removed"));
		assertEquals(Long.valueOf(1), last(tumbling, "size"));
		assertEquals(Long.valueOf(3), last(tumbling, "oldest"));

		// In a jumping window of 3 moving by 2 over 1..4, the arrival of 4 makes 1 and 2 leave,
		// leaving [3, 4].
		Vector jumping = run("work: (def \"w\" (itemwindow \"in\" 3 \"jumping\" 2))" + report, 1, 2, 3, 4);
		assertEquals(Long.valueOf(2), last(jumping, "size"));
		assertEquals(Long.valueOf(3), last(jumping, "oldest"));

		// A growing window keeps all three items and is never full.
		Vector growing = run("work: (def \"w\" (growingwindow \"in\"))" + report, 1, 2, 3);
		assertEquals(Long.valueOf(3), last(growing, "size"));
		assertEquals(Boolean.FALSE, last(growing, "full"));

		// the items are stamped 1000 and on, long before now, so they leave a time window at once
		Vector timed = run("work: (def \"w\" (timewindow \"in\" 60000)) (write (item (now) \"size\" (wsize $w)"
				+ " \"removed\" (size (wremoved $w))))", 1);
		assertEquals(Long.valueOf(0), last(timed, "size"));
		assertEquals(Long.valueOf(1), last(timed, "removed"));

		// wclear empties the growing window on each step, so the size read after it is 0.
		Vector cleared = run("work: (def \"w\" (growingwindow \"in\")) (wclear $w) (write (item (now) \"size\" (wsize $w)))", 1, 2);
		assertEquals(Long.valueOf(0), last(cleared, "size"));
	}

	@Test
	public void mathAndTimeFunctions() throws Exception {
		// Taken before the script runs, so the script's now() must be at or after it.
		long before = System.currentTimeMillis();
		// randomint 5 10 is only checked to fall in [5, 15), and randomreal 2 3 in [2, 5).
		Vector values = run("work: (write (item (now) \"now\" (now) \"sqrt\" (sqrt 16) \"floor\" (floor 2.5) \"ceil\" (ceil 2.5)"
				+ " \"abs\" (abs -3) \"cos\" (cos 0) \"sin\" (sin 0) \"tan\" (tan 0) \"int\" (randomint 5 10)"
				+ " \"real\" (randomreal 2 3) \"unit\" (randomreal) \"any\" (randomint) \"time\" (time 2024 0 15 10 30 0)))", 0);
		Hashtable v = (Hashtable) values.elementAt(0);
		assertTrue(((Long) v.get("now")).longValue() >= before);
		assertEquals(Double.valueOf(4), v.get("sqrt"));
		assertEquals(Double.valueOf(2), v.get("floor"));
		assertEquals(Double.valueOf(3), v.get("ceil"));
		assertEquals(Double.valueOf(3), v.get("abs"));
		assertEquals(Double.valueOf(1), v.get("cos"));
		assertEquals(Double.valueOf(0), v.get("sin"));
		assertEquals(Double.valueOf(0), v.get("tan"));
		long random = ((Long) v.get("int")).longValue();
		assertTrue(random >= 5 && random < 15);
		double real = ((Double) v.get("real")).doubleValue();
		assertTrue(real >= 2 && real < 5);
		assertTrue(((Double) v.get("unit")).doubleValue() < 1);
		// The time value is read back in the default calendar, and only the year, the day of month
		// and the minute are compared.
		java.util.Calendar date = java.util.Calendar.getInstance();
		date.setTimeInMillis(((Long) v.get("time")).longValue());
		assertEquals(2024, date.get(java.util.Calendar.YEAR));
		assertEquals(15, date.get(java.util.Calendar.DAY_OF_MONTH));
		assertEquals(30, date.get(java.util.Calendar.MINUTE));
	}

	@Test
	public void malformedScriptsFailAtParse() {
		// parseProgram must reject each of these with FormatException: an unknown command,
		// commands given argument lists they don't accept, an unknown window kind, a bare word, a
		// lone $, an unknown escape, and def in an init step.
		String[] scripts = { "work: (foo 1)", "work: (sqrt)", "work: (if true)", "work: (del 1 2 3)",
				"work: (for \"i\" 1)", "work: (randomint 1)", "work: (write 1 2 3)", "work: (itemwindow \"in\" 2 \"round\")",
				"work: (set \"a\")", "work: (def \"a\" maybe)", "work: (+ 1 $)", "work: (println \"\\q\")", "init: (def \"a\" 1)" };
		for (String script : scripts) {
			try {
				new ScriptParser().parseProgram(script, OUT);
				fail("parsed " + script);
			} catch (FormatException expected) {
			}
		}
	}

	@Test
	public void runErrorsFailTheStepAndTheProcessorGoesOn() throws Exception {
		// These parse but must throw EvalException when the work step runs: an undefined variable,
		// operators on the wrong types, set before def, def twice, a for with equal bounds, a list
		// plus a number, and an input the program wasn't given.
		String[] scripts = { "work: (write (item (now) \"x\" $unknown))", "work: (write (item (now) \"x\" (- \"a\" 1)))",
				"work: (write (item (now) \"x\" (&& 1 true)))", "work: (write (item (now) \"x\" (> true false)))",
				"work: (set \"nope\" 1)", "work: (def \"a\" 1) (def \"a\" 2)", "work: (for \"i\" 3 3 (println $i))",
				"work: (write (item (now) \"x\" (+ (list 1) 1)))", "work: (write (item (now) \"x\" (getNewItems \"other\")))" };
		for (String script : scripts) {
			Script program = new ScriptParser().parseProgram(script, OUT);
			Fixtures.Feed feed = new Fixtures.Feed("in", "v", "integer");
			// The same cache owner is passed first and as the only input; flush then runs the work
			// step without a processor.
			program.start(feed.getCacheOwner(), new CacheOwner[] { feed.getCacheOwner() });
			try {
				program.flush();
				fail("ran " + script);
			} catch (EvalException expected) {
			}
		}
		// the failing step leaves no local behind, and the next item is processed
		Vector values = run("work: (def \"x\" (itemvalue (sub (getNewItems \"in\") 0) \"v\"))"
				+ " (write (item (now) \"x\" (/ 10 (- $x 1)) \"y\" (- \"a\" $x)))", 1, 2);
		// Both items fail on "a" minus a number, so no record is written.
		assertEquals(0, values.size());
		values = run("work: (def \"x\" (itemvalue (sub (getNewItems \"in\") 0) \"v\"))"
				+ " (if (== $x 1) (write (item (now) \"x\" $y)) (write (item (now) \"x\" $x)))", 1, 2);
		// Item 1 fails on the undefined $y after defining x. Item 2 defines x again and writes 2,
		// so exactly one record exists.
		assertEquals(1, values.size());
		assertEquals(Long.valueOf(2), last(values, "x"));
	}
}
