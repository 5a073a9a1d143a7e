/*
 * Wraps the first term in an absolute-value expression; other terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class AbsBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return ExprFactory.abs((Expr) terms.elementAt(0));
    }
}
