/*
 * Wraps the first term in a tangent expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class TanBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.tan((Expr) terms.elementAt(0));
    }
}
