/*
 * Builds foreach; the first argument must be a Value whose string names the loop variable,
 * followed by the list and the body.
 */
package unnamed;

import java.util.Vector;

final class ForEachFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        String varName = ((Value)args.elementAt(0)).asString();
        Expr list = (Expr)args.elementAt(1);
        Expr body = (Expr)args.elementAt(2);
        return ForEach.makeForEach(varName, list, body);
    }
}
