package unnamed;

import java.util.Enumeration;

/**
 * The program a processor runs, a script or an aggregator. The lifecycle is start, then one flush
 * a step and finish; items reach the program through addResult.
 */
public interface Layout
{
    public abstract void start(CacheOwner parent, CacheOwner [] inputs) throws EvalException;
    public abstract void flush() throws EvalException;
    public abstract void finish() throws EvalException;
    public abstract Schema getSignature(CacheOwner []  inputs);
    public abstract void addResult(CacheOwner who, DataRecord what);
    public abstract Enumeration getResults();
}
