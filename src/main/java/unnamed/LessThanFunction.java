package unnamed;

import java.util.Vector;

/**
 * Operator 3 is < in ComparisonExpression.
 */
final class LessThanFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        3,
        (Expression)args.elementAt(1)
        );
    }
}
