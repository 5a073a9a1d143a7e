package unnamed;

/**
 * This class represents a random real number function
 */
final class RandomRealExpr extends Expression {
    RandomRealExpr(String name) {
        super(name);
    }

    /**
     * Evaluates the random real number function
     * @param context scoping reference
     * @return gets a double in [0,1)
     */
    public final Value evaluate(Environment context) {
        // Draws from the shared generator on every call, so two evaluations of the same expression
        // normally differ.
        Value out = new Value(new Double(ExprFactory.getRandom().nextDouble()));
        return out;
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);
        buf.append(")");
        return buf.toString();
    }
}
