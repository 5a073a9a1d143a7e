package unnamed;

/**
 * The SqrtExpr class represents the square root arithmetic function.
 * <p>&nbsp;</p>
 * <CODE>builtin function 'sqrt'</CODE><br>
 * <CODE>parameter real value</CODE><br>
 * <CODE>return real</CODE><br>
 */
final class SqrtExpr extends Expression {
    SqrtExpr(String name) {
        super(name);
    }

    /**
     * Evaluates the square root function
     * @param context scoping reference
     * @return returns a Value object representing the result of applying the function
     * @throws EvalException if the argument cannot be evaluated
     */
    public final Value evaluate(Environment context) throws EvalException {
        // If no "value" operand was set, evalArg returns null and asDouble then fails; a negative
        // operand gives NaN, not an error.
        Value value = evalArg("value", context);
        return new Value(Math.sqrt(value.asDouble()));
    }

    /**
     * Gets a formatted description of the sqrt expression
     * @return a description in a LISP format
     */
    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        // Writes the operand in the same prefix form, for example "(sqrt x)".
        WebUtil.appendExpression(this.getArg("value"), buf);
        buf.append(")");
        return buf.toString();
    }
}
