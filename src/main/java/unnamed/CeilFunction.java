/*
 * Evaluates the "value" argument as a double and rounds it up with Math.ceil, so -2.5 gives -2.0
 * and 2.1 gives 3.0. describe prints the prefix form "(name value)".
 */
package unnamed;

final class CeilFunction
    extends Expression {

    CeilFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value d = evalArg("value", e);
        return new Value(Math.ceil(d.asDouble()));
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
