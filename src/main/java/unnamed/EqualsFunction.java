/*
 * Builds == as a ComparisonExpression with code 0 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class EqualsFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        0,
        (Expr)args.elementAt(1)
        );
    }
}
