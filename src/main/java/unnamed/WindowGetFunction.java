/*
 * Builds wget from two arguments, bound under the names window and index; with fewer arguments,
 * Vector.get throws.
 */
package unnamed;

import java.util.Vector;

final class WindowGetFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expr windowArg = (Expr)args.get(0);
        Expr indexArg = (Expr)args.get(1);
        Expression node = new WindowGetNode("wget");
        node.setArg("window" , windowArg);
        node.setArg("index" , indexArg);
        return node;
    }
}
