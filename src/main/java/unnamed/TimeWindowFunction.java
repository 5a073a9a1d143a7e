package unnamed;

import java.util.Vector;

/**
 * A window over the items of the last milliseconds of a named stream. The node keeps its window
 * from step to step and feeds it the stream's new items of each step.
 */
public final class TimeWindowFunction extends Expression {
    private Buffer buffer;

    public TimeWindowFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e) throws EvalException {
        String stream = evalArg("streamName", e).asString();
        // The buffer is made at the first evaluation, so the duration is read once. Later changes
        // to the duration have no effect.
        if (buffer == null)
            buffer = new Buffer(evalArg("duration", e).asLong(), true, BufferPolicy.plain);
        // Only this step's items are fed in. The buffer keeps the earlier ones.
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
        WebUtil.appendExpression(getArg("duration"), result);
        result.append(")");
        return (result.toString());
    }
}
