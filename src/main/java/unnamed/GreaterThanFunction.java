/*
 * Builds > as a ComparisonExpression with code 2 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class GreaterThanFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        2,
        (Expr)args.elementAt(1)
        );
    }
}
