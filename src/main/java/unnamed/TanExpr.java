package unnamed;

/**
 * The TanExpr class represents the tangent arithmetic function.
 * <p>&nbsp;</p>
 * <CODE>builtin function 'tan'</CODE><br>
 * <CODE>parameter real value</CODE><br>
 * <CODE>return real</CODE><br>
 */
final class TanExpr extends Expression {
    TanExpr(String name) {
        super(name);
    }

    /**
     * Evaluates the tangent function
     * @param context scoping reference
     * @return returns a Value object representing the application of the function
     * @throws EvalException if the argument cannot be evaluated
     */
    public final Value evaluate(Environment context) throws EvalException {
        Value value = evalArg("value", context);
        // The operand is taken in radians; near odd multiples of pi/2 the result grows very large
        // rather than raising an error.
        return new Value(Math.tan(value.asDouble()));
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("value"), buf);
        buf.append(")");
        return buf.toString();
    }
}
