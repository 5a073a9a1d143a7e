/*
 * Evaluates the single "value" argument as a double and returns its absolute value, so -2.5 gives
 * 2.5. describe prints the prefix form "(name value)" using the expression's own name.
 */
package unnamed;

final class AbsFunction
    extends Expression {

    AbsFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value d = evalArg("value", e);
        return new Value(Math.abs(d.asDouble()));
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("value"), result);
        result.append(")");
        return (result.toString());
    }
}
