package unnamed;

import java.util.Vector;

/**
 * Operator 6 is and, valid only for two booleans.
 */
final class AndFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        6,
        (Expression)args.elementAt(1)
        );
    }
}
