/*
 * Builds println with any number of arguments, storing them in order under numbered names.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

final class PrintlnFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expression node = new Print("println");
        Enumeration arg = args.elements();
        // Numbering starts at 1, so three arguments become p1, p2 and p3, and none gives a node
        // with no arguments.
        int k = 1;

        while (arg.hasMoreElements())
        {
            Expr next = (Expr)arg.nextElement();
            node.setArg("p" + k, next);
            k += 1;
        }

        return node;
    }
}
