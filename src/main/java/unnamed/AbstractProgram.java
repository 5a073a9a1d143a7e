package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractProgram implements ProgramContract
{
    public Process [] processes;
    private Hashtable eventsByProcess = new Hashtable();
    public Process owner;

    /**
     * Events are keyed by descriptor name, so inputs whose descriptors share a name share one
     * list.
     */
    public final void init(Process parent, Process [] inputs) { processes = inputs; owner = parent; for (int i = 0; i < inputs.length; i ++) { eventsByProcess.put(inputs[i].descriptor.getName(), new Vector()); }}
    public void start() throws ProgramException { }
    public final void stop() { }
    /**
     * The sender's name must have been registered by init or reset; an unknown name makes the
     * lookup null and the call fails.
     */
    public final void onEvent(Process who, Event what) { ((Vector)eventsByProcess.get(who.descriptor.getName())).addElement(what); }
    public final Vector getEvents(Process who) { return (Vector)eventsByProcess.get(who.descriptor.getName()); }
    /**
     * Drops every recorded event and recreates one empty list for each process given to init.
     */
    public final void reset() { eventsByProcess.clear(); for (int i = 0; i < processes.length; i ++) { eventsByProcess.put(processes[i].descriptor.getName(), new Vector()); } }
    public final Enumeration getAllEvents() { return eventsByProcess.elements(); }
    public String toString() { return "compiled program " + (String)null; }
}
