/*
 * Ignores its terms and returns the expression for the current time.
 */
package unnamed;

import java.util.Vector;

final class NowBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        return TimeFactory.getNow();
    }
}
