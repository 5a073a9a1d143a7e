package unnamed;

import java.util.Vector;

/**
 * Operator 8 is xor, valid only for two booleans.
 */
final class XorFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        return new ComparisonExpression(
        (Expression)args.elementAt(0),
        8,
        (Expression)args.elementAt(1)
        );
    }
}
