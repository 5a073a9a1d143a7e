/*
 * Passes the first six terms, in order, to TimeFactory.dateOf to build a date expression. Fewer
 * than six fails in elementAt, and extra terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class TimeBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return TimeFactory.dateOf((Expr) terms.elementAt(0),
                                       (Expr) terms.elementAt(1),
                                       (Expr) terms.elementAt(2),
                                       (Expr) terms.elementAt(3),
                                       (Expr) terms.elementAt(4),
                                       (Expr) terms.elementAt(5));
    }
}
