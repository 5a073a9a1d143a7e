/*
 * Builds a write expression from one or two terms. With one term, that term is what is written.
 * With two, the first becomes the "name" argument and the second is written. Any other count
 * throws a FormatException.
 */
package unnamed;

import java.util.Vector;

final class WriteBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        if (terms.size() == 1) {
            return WebUtil.buildWrite((Expr) terms.elementAt(0));
        }
        else if (terms.size() == 2) {
            Expr name = (Expr) terms.elementAt(0);
            Expression write = WebUtil.buildWrite((Expr) terms.elementAt(1));
            // The name is set after buildWrite, on the expression it returns.
            write.setArg("name", name);
            return write;
        }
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
