/*
 * Wraps the first term in a square-root expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class SqrtBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.sqrt((Expr) terms.elementAt(0));
    }
}
