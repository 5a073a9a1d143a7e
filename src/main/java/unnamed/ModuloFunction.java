/*
 * Builds a remainder node over the first two parsed arguments.
 */
package unnamed;

import java.util.Vector;

/**
 * Operator 4 is % in ArithmeticExpression.
 */
final class ModuloFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        // Extra arguments are ignored; fewer than two makes elementAt throw.
        return new ArithmeticExpression(
        (Expr)args.elementAt(0),
        4,
        (Expr)args.elementAt(1)
        );
    }
}
