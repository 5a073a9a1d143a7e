/*
 * Builds >= as a ComparisonExpression with code 4 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class GreaterOrEqualFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        4,
        (Expr)args.elementAt(1)
        );
    }
}
