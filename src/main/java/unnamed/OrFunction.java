/*
 * Builds || as a ComparisonExpression with code 7 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class OrFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        7,
        (Expr)args.elementAt(1)
        );
    }
}
