/*
 * Builds != as a ComparisonExpression with code 1 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class NotEqualsFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        1,
        (Expr)args.elementAt(1)
        );
    }
}
