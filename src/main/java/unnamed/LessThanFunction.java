/*
 * Builds < as a ComparisonExpression with code 3 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class LessThanFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        3,
        (Expr)args.elementAt(1)
        );
    }
}
