/*
 * Builds an arithmetic node of code 1 from the first two arguments; extra arguments are ignored.
 */
package unnamed;

import java.util.Vector;

/**
 * Operator 1 is - in ArithmeticExpression.
 */
final class SubtractFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        return new ArithmeticExpression(
        (Expr)args.elementAt(0),
        1,
        (Expr)args.elementAt(1)
        );
    }
}
