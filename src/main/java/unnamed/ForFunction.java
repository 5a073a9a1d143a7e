/*
 * Builds a counted for loop from four or five arguments. The first is a Value naming the loop
 * variable, then come the from and to expressions, and the body is last.
 */
package unnamed;

import java.util.Vector;

final class ForFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        try
        {
            if (args.size() == 5)
            {
                String varName = ((Value)args.elementAt(0)).asString();
                Expr from = (Expr)args.elementAt(1);
                Expr to = (Expr)args.elementAt(2);
                // In the five-argument form, the body moves to fifth place and the fourth argument
                // must be a Value, read as a boolean flag.
                Expr body = (Expr)args.elementAt(4);
                boolean lcs = ((Value)args.elementAt(3)).asBoolean();
                return ForRange.makeFor(varName, from, to, body, lcs);
            }
            else if (args.size() == 4)
            {
                String varName = ((Value)args.elementAt(0)).asString();
                Expr from = (Expr)args.elementAt(1);
                Expr to = (Expr)args.elementAt(2);
                Expr body = (Expr)args.elementAt(3);
                return ForRange.makeFor(varName, from, to, body);
            }
            else
            {
                // Other counts throw FormatException, and the catch below passes it on unchanged,
                // as it does with cast failures.
                throw new FormatException("Invalid argument number");
            }
        }
        catch (Throwable thrown)
        {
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
