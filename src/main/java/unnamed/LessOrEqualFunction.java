/*
 * Builds <= as a ComparisonExpression with code 5 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class LessOrEqualFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        5,
        (Expr)args.elementAt(1)
        );
    }
}
