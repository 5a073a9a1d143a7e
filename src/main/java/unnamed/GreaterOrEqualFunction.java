package unnamed;

import java.util.Vector;

/**
 * Operator 4 is >= in ComparisonExpression.
 */
final class GreaterOrEqualFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        4,
        (Expression)args.elementAt(1)
        );
    }
}
