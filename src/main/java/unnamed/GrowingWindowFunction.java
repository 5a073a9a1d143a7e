package unnamed;

import java.util.Vector;

/**
 * A window over every item of a named stream. The node keeps its window from step to step and
 * feeds it the stream's new items of each step.
 */
public final class GrowingWindowFunction extends Expression {
    /**
     * A width of -1 means no bound, so the window only grows; each node keeps one window for every
     * evaluation.
     */
    private final Buffer buffer = new Buffer(-1, false, BufferPolicy.plain);

    public GrowingWindowFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e) throws EvalException {
        // An unknown stream name gives null, which adds nothing in that step.
        buffer.feed((Vector) e.results.get(evalArg("streamName", e).asString()));
        return new Value(buffer);
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("streamName"), result);
        result.append(")");
        return (result.toString());
    }
}
