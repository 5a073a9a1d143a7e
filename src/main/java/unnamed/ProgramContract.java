package unnamed;

import java.util.Enumeration;

/**
 * The lifecycle is init, then start and stop; events reach the program through onEvent.
 */
public interface ProgramContract
{
    public abstract void init(Process parentProcess, Process [] inputs) throws ProgramException;
    public abstract void start() throws ProgramException;
    public abstract void stop() throws ProgramException;
    public abstract ProgramOutput createOutput(Process []  inputs);
    public abstract void onEvent(Process who, Event what);
    public abstract Enumeration getAllEvents();
}
