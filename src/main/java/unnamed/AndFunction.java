/*
 * Builds && as a ComparisonExpression with operator code 6 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class AndFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        6,
        (Expr)args.elementAt(1)
        );
    }
}
