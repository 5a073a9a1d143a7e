/*
 * Builds contains from two arguments, binding the first under the name list and the second under
 * value.
 */
package unnamed;

import java.util.Vector;

final class ContainsFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expr listArg = (Expr)args.elementAt(0);
        Expr valueArg = (Expr)args.elementAt(1);
        Expression node = new ListContains("contains");
        node.setArg("list" , listArg);
        node.setArg("value" , valueArg);
        return node;
    }
}
