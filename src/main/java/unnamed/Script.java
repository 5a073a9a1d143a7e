package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Script class holds the init, work and end sections of a
 * script and runs them in a shared environment.
 */
public final class Script implements ProgramContract {
    private Sequence init = new Sequence();
    private Sequence work = new Sequence();
    private Sequence end = new Sequence();
    private Hashtable typeMap = new Hashtable();
    private Environment context = new Environment();
    ProfileTimer frame;
    private Schema signature;


    /**
     * Constructs a script with the given signature
     */
    public Script(Schema signature) {
        this.signature = signature;
    }

    public final void start(CacheOwner fun, CacheOwner[] args)
        throws EvalException {
        // Clear any residual context from previous applications
        context.variables.clear();
        context.results.clear();
        context.globals.clear();
        context.types.clear();
        // The frame is null before the first start; after that, the previous frame's stack is
        // emptied before it is replaced below.
        if (context.frame != null) context.frame.records.removeAllElements();

        // Copy global type assignments to context
        WebUtil.putAllEntries(context.types, typeMap);

        // Register the argument functions by their stream name
        // Functions are keyed by stream name, so two arguments with the
        // same name share one entry, the later one winning.
        for (int i = 0; i < args.length; i++) {
            context.functions.put(args[i].stream.getName(), args[i]);
        }

        context.currentFunction = fun;

        // Execute the initialization section
        init.evaluate(context);

        // Set up a fresh frame
        frame = new ProfileTimer();

        // Retain a direct reference to the frame stack
        context.frame = frame;
   }

    /**
     * Completes one step of program execution: runs the work section,
     * records the size of the globals and clears the local context.
     * @throws EvalException
     */
    public final void flush()
        throws EvalException {
        // Depends on start having set the frame; calling flush before start fails with
        // NullPointerException.
        context.frame.start();
        try {
            work.evaluate(context);

            int w = 0;
            // Only globals are sized; the locals are about to be cleared.
            for (Enumeration e = context.globals.elements(); e.hasMoreElements();) {
                w += context.byteSize(((Constant) e.nextElement()).value);
            }
            context.frame.add(w);

            context.frame.stop();
        } finally {
            // Clears locals and results, so results added during this step are gone after it
            // returns, even when the work section failed.
            context.clear();
        }
    }

    /**
     * Finishes execution and performs the normal exit stage.
     * @throws EvalException
     */
    public final void finish()
        throws EvalException {
        // Locals and results are cleared before end runs; globals are kept.
        context.clear();
        end.evaluate(context);
    }

    public final void setInit(Sequence s) {
        init = s;
    }

    public final void setWork(Sequence s) {
        work = s;
    }

    public final void setEnd(Sequence s) {
        end = s;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof Script) {
            Script other = (Script) o;
            // The end section and signature are not compared, and hashCode is not overridden to
            // match.
            if (work.equals(other.work) &&
                init.equals(other.init)) {
                return true;
            }
            else return false;
        }
        else return false;
    }

    public final Schema getSignature(CacheOwner[] args) {
        return signature;
    }

    public final void addResult(CacheOwner collector, DataRecord record) {
        // If not already added, create the placeholder for the results vector
        if (!context.results.containsKey(collector.stream.getName())) {
            context.results.put(collector.stream.getName(), new Vector());
        }

        // Append the record to the collector's results
        ((Vector) context.results.get(collector.stream.getName())).addElement(record);
    }

    public final String toString() {
        StringBuffer buf =  new StringBuffer();

        // Empty sections are left out of the text altogether.
        if (! init.isEmpty()) {
            buf.append("init:\n");
            WebUtil.appendList(init, buf);
            buf.append('\n');
        }

        if (! work.isEmpty()) {
            buf.append("work:\n");
            WebUtil.appendList(work, buf);
            buf.append('\n');
        }

        if (! end.isEmpty()) {
            buf.append("end:\n");
            WebUtil.appendList(end, buf);
            buf.append('\n');
        }

        return buf.toString();
    }

    public final Enumeration getResults() {
        // Each element is the Vector of records for one collector; flush and finish clear the
        // table.
        return context.results.elements();
    }
}
