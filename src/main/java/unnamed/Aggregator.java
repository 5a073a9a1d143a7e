package unnamed;

/**
 * The root class of all the "data aggregation" type functions.
 * <br>
 * Subclasses implement outputType, which gives the schema of the aggregated
 * items, and flush, which reduces the pending items and emits the result.
 */
public abstract class Aggregator
    extends AbstractProgram {

    /**
     * Instances come only from subclasses, which the registry's factories build.
     */
    protected Aggregator() {
    }
}
