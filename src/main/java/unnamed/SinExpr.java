package unnamed;

/**
 * The SinExpr class represents the sine arithmetic function.
 * <p>&nbsp;</p>
 * <CODE>builtin function 'sin'</CODE><br>
 * <CODE>parameter real value</CODE><br>
 * <CODE>return real</CODE><br>
 */
final class SinExpr extends Expression {
    SinExpr(String name) {
        super(name);
    }

    /**
     * Evaluates the sine function
     * @param context scoping reference
     * @return returns a Value object representing the sine of the argument
     * @throws EvalException if the argument cannot be evaluated
     */
    public final Value evaluate(Environment context) throws EvalException {
        Value value = evalArg("value", context);
        // The operand is taken in radians; a missing operand fails in asDouble.
        return new Value(Math.sin(value.asDouble()));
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
