/*
 * Builds wcontains from two arguments, bound under the names window and value; with fewer
 * arguments, Vector.get throws.
 */
package unnamed;

import java.util.Vector;

final class WindowContainsFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expr windowArg = (Expr)args.get(0);
        Expr valueArg = (Expr)args.get(1);
        Expression node = new WindowContainsNode("wcontains");
        node.setArg("window" , windowArg);
        node.setArg("value" , valueArg);
        return node;
    }
}
