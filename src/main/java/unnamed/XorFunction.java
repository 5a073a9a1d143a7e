/*
 * Builds xor as a ComparisonExpression with code 8 over the first two arguments.
 */
package unnamed;

import java.util.Vector;

final class XorFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ComparisonExpression(
        (Expr)args.elementAt(0),
        8,
        (Expr)args.elementAt(1)
        );
    }
}
