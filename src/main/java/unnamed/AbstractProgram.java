package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractProgram implements ProgramContract
{
    public CacheOwner [] processes;
    private Hashtable eventsByProcess = new Hashtable();
    public CacheOwner owner;

    /**
     * Events are keyed by input, one list for each input.
     */
    public final void start(CacheOwner parent, CacheOwner [] inputs) { processes = inputs; owner = parent; for (int i = 0; i < inputs.length; i ++) { eventsByProcess.put(inputs[i], new Vector()); }}
    public final void finish() { }
    /**
     * The sender must have been registered by start or reset; an unknown sender makes the
     * lookup null and the call fails.
     */
    public final void addResult(CacheOwner who, DataRecord what) { ((Vector)eventsByProcess.get(who)).addElement(what); }
    public final Vector getEvents(CacheOwner who) { return (Vector)eventsByProcess.get(who); }
    /**
     * Drops every recorded event and recreates one empty list for each process given to start.
     */
    public final void reset() { eventsByProcess.clear(); for (int i = 0; i < processes.length; i ++) { eventsByProcess.put(processes[i], new Vector()); } }
    public final Enumeration getResults() { return eventsByProcess.elements(); }
    public String toString() { return "compiled program " + (String)null; }
}
