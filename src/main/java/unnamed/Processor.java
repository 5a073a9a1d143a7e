package unnamed;

import java.util.Vector;

/**
 * A producer whose items come from a program, a script or an aggregator, run over the items of its
 * inputs: each input item goes to the program, then the program steps.
 */
public final class Processor extends Producer implements PageListener {

	private static final LogWrapper log = LogWrapper.getLogger(Processor.class);

	private final ProgramContract logic;

	private final CacheOwner[] inputs;

	/**
	 * Starts the program and listens to the inputs.
	 */
	public Processor(String id, ProgramContract logic, CacheOwner[] inputs) {
		// The output schema depends on the inputs, so it is asked of the program before the output
		// stream is created.
		super(id, logic.getSignature(inputs));
		this.logic = logic;
		this.inputs = inputs;
		try {
			// A program that fails to start is only logged; the processor is still created and
			// still listens to its inputs.
			logic.start(getCacheOwner(), inputs);
		} catch (EvalException e) {
			log.error("Processor " + id + " failed to start: " + e.getMessage());
		}
		// Listening begins only after start was tried, so no input item reaches a program that has
		// not been started.
		for (int i = 0; i < inputs.length; i++) {
			inputs[i].producer.getListeners().addListener(this);
		}
	}

	/**
	 * Returns the key that lists the processors among the components.
	 */
	public static String getKey() {
		return "processors";
	}

	/**
	 * Returns the program.
	 */
	public final ProgramContract getLogic() {
		return logic;
	}

	/**
	 * Returns the ids of the input streams.
	 */
	public final Vector getInputNames() {
		Vector names = new Vector();
		for (int i = 0; i < inputs.length; i++) {
			names.addElement(inputs[i].getName());
		}
		return names;
	}

	/**
	 * Runs one step of the program on an input item; a failing step is logged and the next items
	 * are processed.
	 */
	public final synchronized void onEvent(CacheOwner input, DataRecord record) {
		// Synchronized with stop, so steps coming from several inputs' threads never interleave
		// and none runs during finish.
		logic.addResult(input, record);
		try {
			logic.flush();
		} catch (Exception e) {
			// Every exception is caught so that one bad item never reaches the loop of the
			// producer that emitted it.
			log.error("Processor " + getId() + " failed on " + record + ": " + e);
		}
	}

	/**
	 * Stops listening to the inputs and runs the end of the program.
	 */
	public final synchronized void stop() {
		// Detaching first means no input item arrives while the program finishes.
		for (int i = 0; i < inputs.length; i++) {
			inputs[i].producer.getListeners().removeListener(this);
		}
		try {
			logic.finish();
		} catch (EvalException e) {
			log.error("Processor " + getId() + " failed to finish: " + e.getMessage());
		}
	}
}
