package unnamed;

/**
 * This class represents a random real number in a given range
 */
final class RandomRealRangeExpr extends Expression {
    RandomRealRangeExpr(String name) {
        super(name);
    }

    /**
     * Evaluates the random real within a range function
     * @param context scoping reference
     * @return gets a double in [min,min+max) through construction of
     * a scaled unit distribution
     */
    public final Value evaluate(Environment context) throws EvalException {
        // Get the arguments [min and max ] respectively
        Value min = evalArg("min", context);
        // Both operands are evaluated on every call, min first, then max.
        Value max = evalArg("max", context);

        // Scale the unit distribution to accept ranges
        Value out = new Value(new Double((ExprFactory.getRandom().nextDouble()) *
                                         max.asDouble() + min.asDouble()));
        return out;
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("min"), buf);
        buf.append(" ");
        WebUtil.appendExpression(this.getArg("max"), buf);
        buf.append(")");
        return buf.toString();
    }
}
