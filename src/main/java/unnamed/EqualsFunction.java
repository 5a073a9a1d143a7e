package unnamed;

import java.util.Vector;

/**
 * Operator 0 is equality for any pair of operand kinds.
 */
final class EqualsFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        0,
        (Expression)args.elementAt(1)
        );
    }
}
