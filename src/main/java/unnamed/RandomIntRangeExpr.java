/*
 * Returns a random integer offset by a minimum, drawn from the generator that
 * ExprFactory.getRandom supplies.
 */
package unnamed;

final class RandomIntRangeExpr
    extends Expression {

    RandomIntRangeExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        // (randRange min max)
        Value min = evalArg("min", e);
        Value max = evalArg("max", e);
        // nextInt(max) gives 0 to max-1 before min is added, so min 5 and max 10 yield 5 to 14. A
        // max of zero or below makes nextInt throw IllegalArgumentException.
        return new Value(new Long(ExprFactory.getRandom().nextInt((int)max.asLong()) + min.asLong()));
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("min"), result);
        result.append(" ");
        WebUtil.appendExpression(getArg("max"), result);
        result.append(")");
        return (result.toString());
    }
}
