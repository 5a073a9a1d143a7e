/*
 * Wraps the first term in a ceiling expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class CeilBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.ceil((Expr) terms.elementAt(0));
    }
}
