package unnamed;

import java.util.Vector;

/**
 * Returns its first argument unchanged, so "else" adds no node of its own.
 */
final class ElseFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return (Expression)args.elementAt(0);
    }
}
