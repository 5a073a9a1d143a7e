package unnamed;

import java.util.Vector;

/**
 * Operator 2 is > in ComparisonExpression.
 */
final class GreaterThanFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        2,
        (Expression)args.elementAt(1)
        );
    }
}
