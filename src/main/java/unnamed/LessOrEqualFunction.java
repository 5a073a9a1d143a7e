package unnamed;

import java.util.Vector;

/**
 * Operator 5 is <= in ComparisonExpression.
 */
final class LessOrEqualFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        5,
        (Expression)args.elementAt(1)
        );
    }
}
