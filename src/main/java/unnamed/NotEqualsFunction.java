package unnamed;

import java.util.Vector;

/**
 * Operator 1 is inequality, which acts as xor for two booleans.
 */
final class NotEqualsFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        1,
        (Expression)args.elementAt(1)
        );
    }
}
