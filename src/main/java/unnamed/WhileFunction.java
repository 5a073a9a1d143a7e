package unnamed;

import java.util.Vector;

/**
 * Builds a "while" node from a condition and a body, in that order.
 */
final class WhileFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expression node = new WhileNode("while");
        // The first argument is the condition and the second the body. Fewer than two arguments
        // make elementAt throw.
        node.setArg("condition", (Expr)args.elementAt(0));
        node.setArg("logic", (Expr)args.elementAt(1));
        return node;
    }
}
