/*
 * Builds a ranged random integer from the first two terms, min then max.
 */
package unnamed;

import java.util.Vector;

final class RandomIntRangeBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.randomInt((Expr) terms.elementAt(0),
                         (Expr) terms.elementAt(1));
    }
}
