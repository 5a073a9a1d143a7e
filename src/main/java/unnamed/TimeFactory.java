/*
 * Constructs time expressions: a date built from six component expressions, and a shared
 * current-time expression.
 */
package unnamed;

/** Factory for time expressions
 */
public final class TimeFactory {

    /**
     * One NowFunction is created once and returned by every getNow call. Its evaluate reads only
     * the clock.
     */
    private static Expression nowFunction = new NowFunction("now");

    /** make date constructor from components */
    public static Expression dateOf(Expr year,
                                          Expr month,
                                          Expr day,
                                          Expr hour,
                                          Expr min,
                                          Expr sec) {
        // dateOf wires the six parts under the argument names that DateFunction reads. Any part
        // that evaluates to null becomes 0 there.
        Expression result = new DateFunction("time");
        result.setArg("year", year);
        result.setArg("month", month);
        result.setArg("day", day);
        result.setArg("hours", hour);
        result.setArg("minutes", min);
        result.setArg("seconds", sec);
        return result;
    }

    /** Returns a clock expression object */
    public static Expression getNow() {
        return nowFunction;
    }
}
