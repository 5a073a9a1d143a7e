/*
 * Builds if through If.makeIf from either three or two arguments, passed in source order; any
 * other count throws FormatException.
 */
package unnamed;

import java.util.Vector;

final class IfFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        try
        {
            if (args.size() == 3)
            {
                return If.makeIf(
                (Expr)args.elementAt(0),
                (Expr)args.elementAt(1),
                (Expr)args.elementAt(2)
                );
            }
            else if (args.size() == 2)
            {
                return If.makeIf(
                (Expr)args.elementAt(0),
                (Expr)args.elementAt(1)
                );
            }
            else
            {
                throw new FormatException("Invalid argument number");
            }
        }
        catch (Throwable thrown)
        {
            // Cast failures and the FormatException alike are rethrown as they are, without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
