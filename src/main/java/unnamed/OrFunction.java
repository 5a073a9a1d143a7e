package unnamed;

import java.util.Vector;

/**
 * Operator 7 is or, valid only for two booleans.
 */
final class OrFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        7,
        (Expression)args.elementAt(1)
        );
    }
}
