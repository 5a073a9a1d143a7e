/*
 * Returns a random int from the generator that ExprFactory.getRandom supplies, spanning the whole
 * int range including negatives, boxed as a Long. describe prints "(name)".
 */
package unnamed;

final class RandomIntExpr
    extends Expression {

    RandomIntExpr(String name) {
        super(name);
    }

    public final Value evaluate(Environment e) {
        return new Value(new Long(ExprFactory.getRandom().nextInt()));
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(")");
        return (result.toString());
    }
}
