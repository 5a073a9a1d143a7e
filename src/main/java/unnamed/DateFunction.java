/*
 * Builds a timestamp in milliseconds from six numeric arguments evaluated against the environment,
 * writing each one into a Calendar set to the current time. TimeFactory.dateOf wires the six named
 * arguments. describe prints the arguments in order and stops at the first missing one.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Builds a timestamp from year, month, day, hours, minutes and seconds */
final class DateFunction
    extends Expression {

    DateFunction(String name) {
        super(name);
    }

    public final Value evaluate(Environment e)
        throws EvalException {
        Value year   = evalArg("year", e);
        Value month  = evalArg("month", e);
        Value day    = evalArg("day", e);
        Value hour   = evalArg("hours", e);
        Value min    = evalArg("minutes", e);
        Value sec    = evalArg("seconds", e);

        // An argument that evaluates to null counts as 0, and each long is cast to int, so values
        // beyond the int range wrap.
        int y = (year != null)  ? (int)year.asLong() : 0;
        int m = (month != null) ? (int)month.asLong() : 0;
        int d = (day != null)   ? (int)day.asLong() : 0;
        int hh = (hour != null) ? (int)hour.asLong() : 0;
        int mm = (min != null)  ? (int)min.asLong() : 0;
        int ss = (sec != null)  ? (int)sec.asLong() : 0;

        // Starts from the current time in the default zone, with the milliseconds cleared.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, y);
        // Calendar months count from 0, so the month value passes through unchanged: 0 is January
        // and 11 is December.
        cal.set(Calendar.MONTH, m);
        // A default Calendar is lenient, so out-of-range values roll over: day 0 with month 2
        // (March) yields the last day of February.
        cal.set(Calendar.DAY_OF_MONTH, d);
        cal.set(Calendar.HOUR_OF_DAY, hh);
        cal.set(Calendar.MINUTE, mm);
        cal.set(Calendar.SECOND, ss);
        cal.set(Calendar.MILLISECOND, 0);
        Date date = cal.getTime();
        return new Value(date.getTime());
    }

    public final String describe() {
        StringBuffer result = new StringBuffer();
        result.append("(");
        result.append(name);
        result.append(" ");
        WebUtil.appendExpression(getArg("year"), result);
        // Because the checks are nested, a later argument is printed only when every earlier one
        // is present, so a missing day hides hours, minutes and seconds.
        if (getArg("month") != null) {
            result.append(" ");
            WebUtil.appendExpression(getArg("month"), result);
            if (getArg("day") != null) {
                result.append(" ");
                WebUtil.appendExpression(getArg("day"), result);
                if (getArg("hours") != null) {
                    result.append(" ");
                    WebUtil.appendExpression(getArg("hours"), result);
                    if (getArg("minutes") != null) {
                        result.append(" ");
                        WebUtil.appendExpression(getArg("minutes"), result);
                        if (getArg("seconds") != null) {
                            result.append(" ");
                            WebUtil.appendExpression(getArg("seconds"), result);
                        }
                    }
                }
            }
        }
        result.append(")");
        return (result.toString());
    }
}
