/*
 * Picks the random-real form by term count. No terms gives a value in [0,1); two give min then
 * max; any other count throws a FormatException.
 */
package unnamed;

import java.util.Vector;

final class RandomRealBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        if (terms.size() == 0)
            return ExprFactory.randomReal();
        else if (terms.size() == 2)
            return ExprFactory.randomReal((Expr) terms.elementAt(0),
                                         (Expr) terms.elementAt(1));
        else
            throw throwUnchecked(new FormatException("Invalid argument number"));
    }

    // apply declares no exceptions, so the checked exception is thrown unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // Always throws and never returns; the caller's "throw" only ends its branch.
        throw (T) thrown;
    }
}
