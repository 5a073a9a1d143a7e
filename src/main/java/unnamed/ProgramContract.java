package unnamed;

import java.util.Enumeration;

/**
 * The program a processor runs, a script or an aggregator. The lifecycle is start, then one flush
 * a step and finish; items reach the program through addResult.
 */
public interface ProgramContract
{
    /**
     * Starts the program of a processor: its stream and its inputs.
     */
    public abstract void start(CacheOwner parent, CacheOwner [] inputs) throws EvalException;
    /**
     * Runs one step over the items received since the last.
     */
    public abstract void flush() throws EvalException;
    /**
     * Ends the program.
     */
    public abstract void finish() throws EvalException;
    /**
     * Returns the schema of the items the program emits from these inputs.
     */
    public abstract Schema getSignature(CacheOwner []  inputs);
    /**
     * Hands the program an item of one of its inputs.
     */
    public abstract void addResult(CacheOwner who, DataRecord what);
    /**
     * Returns the items received since the last step, one Vector an input.
     */
    public abstract Enumeration getResults();
}
