/*
 * Wraps the first term in a cosine expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class CosBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.cos((Expr) terms.elementAt(0));
    }
}
