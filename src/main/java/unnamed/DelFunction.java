/*
 * Builds del in one of two forms chosen by argument count: two arguments make a list removal by
 * index, and one argument makes a deletion by name.
 */
package unnamed;

import java.util.Vector;

final class DelFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        try
        {
            if (args.size() == 2)
            {
                Expr listArg = (Expr)args.elementAt(0);
                Expr indexArg = (Expr)args.elementAt(1);
                Expression node = new ListRemove("del");
                node.setArg("list" , listArg);
                node.setArg("index" , indexArg);
                return node;
            }
            else if (args.size() == 1)
            {
                Expr nameArg = (Expr)args.elementAt(0);
                NamedDelNode node = new NamedDelNode("del");
                node.setArg("name" , nameArg);
                return node;
            }
            else
            {
                // Any other count, none included, is rejected here.
                throw new FormatException("Invalid argument number");
            }
        }
        catch (Throwable thrown)
        {
            // Every throwable, including a ClassCastException from a non-expression argument and
            // the FormatException above, is rethrown as it is.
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
