/*
 * Builds wclear, binding its first argument under the name window; Vector.get throws if args is
 * empty.
 */
package unnamed;

import java.util.Vector;

final class WindowClearFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expr windowArg = (Expr)args.get(0);
        WindowClearNode node = new WindowClearNode("wclear");
        node.setArg("window" , windowArg);
        return node;
    }
}
