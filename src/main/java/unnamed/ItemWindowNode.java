package unnamed;

import java.util.Vector;

/**
 * A window over the last items of a named stream, which lets its items go as its policy says. The
 * node keeps its window from step to step and feeds it the stream's new items of each step.
 */
public final class ItemWindowNode extends Expression {
    private final BufferPolicy policy;

    private Buffer buffer;

    /**
     * Creates the node with the policy of its window.
     */
    public ItemWindowNode(String name, BufferPolicy policy) {
        super(name);
        this.policy = policy;
    }

    public final Value evaluate(Environment e) throws EvalException {
        String stream = evalArg("streamName", e).asString();
        // The size is read only on the first evaluation; a later change to it has no effect on the
        // window.
        if (buffer == null)
            buffer = new Buffer(evalArg("size", e).asLong(), false, policy);
        // A stream without items this step feeds null, which still clears the step's added and
        // removed lists.
        buffer.feed((Vector) e.results.get(stream));
        return new Value(buffer);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("streamName"), result);
        result.append(" ");
        WebUtil.appendExpression(getArg("size"), result);
        result.append(")");
        return (result.toString());
    }
}
