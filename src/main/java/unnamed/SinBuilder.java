/*
 * Wraps the first term in a sine expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class SinBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.sin((Expr) terms.elementAt(0));
    }
}
