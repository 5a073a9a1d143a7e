/*
 * Builds def from a name and a value expression through Util.buildDef, passing false as its flag.
 */
package unnamed;

import java.util.Vector;

final class DefFunction implements FunctionBuilder
{
    public final Expr apply(Vector args)
    {
        Expr nameArg = (Expr)args.elementAt(0);
        Expr valueArg = (Expr)args.elementAt(1);
        return Util.buildDef(nameArg, valueArg, false);
    }
}
