package unnamed;

import java.util.Vector;

/**
 * Builds else by returning its first argument unchanged; extra arguments are ignored.
 */
final class ElseFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return (Expr)args.elementAt(0);
    }
}
