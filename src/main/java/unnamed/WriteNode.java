package unnamed;

/** Writes a struct to the producer of the current CacheOwner.  A stream name
 * argument is rejected as not found.
 */
public final class WriteNode
    extends Expression {

    public WriteNode(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {

        // (view strname struct)
        Value key   = evalArg("name", e);
        // Stays null unless the name argument evaluates to null.
        CacheOwner stream   = null;

        // use current context if no stream is specified
        if (key == null) {
            stream = e.currentFunction;
        }

        if (stream == null) {
            throw new EvalException("Illegal argument: stream not found");
        }

        Value item  = evalArg("value", e);

        // Writes to the current process, which is the stream that passed the null check above.
        e.currentFunction.producer.add(item.asStruct());

        // Returns NIL, so the node is used only for its effect.
        return Value.NIL;
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        // The name is printed only when it was given.
        if (getArg("name") != null) {
            result.append(" ");
            WebUtil.appendExpression(getArg("name"), result);
        }
        result.append(" ");
        WebUtil.appendExpression(getArg("value"), result);
        result.append(")");
        return (result.toString());
    }
}
