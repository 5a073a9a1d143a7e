/*
 * Returns the current wall-clock time in milliseconds on every evaluation and ignores the
 * environment. It takes no arguments, so describe prints "(name)".
 */
package unnamed;

final class NowFunction
    extends Expression {

    NowFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e) {
        return new Value(System.currentTimeMillis());
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(")");
        return (result.toString());
    }
}
