/*
 * Wraps the first term in a floor expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class FloorBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.floor((Expr) terms.elementAt(0));
    }
}
