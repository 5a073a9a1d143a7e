package unnamed;

/**
 * The root class of all the "data aggregation" type functions.
 * <br>
 * Subclasses implement getSignature, which gives the schema of the aggregated
 * items, and flush, which reduces the pending items and emits the result.
 */
public abstract class Aggregator
    extends AbstractProgram {

    /**
     * Instances come only from subclasses, which the registry's factories build.
     */
    protected Aggregator() {
    }

    /**
     * The argument types the operator accepts.
     */
    protected ArgTypes argTypes;

    /**
     * For subclasses that declare their argument types.
     */
    protected Aggregator(ArgTypes argTypes) {
        this.argTypes = argTypes;
    }
}
