package unnamed;

import java.util.Vector;

/**
 * The final false separates "def" from "defglobal", which uses a builder of its own.
 */
final class DefFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        Expression nameArg = (Expression)args.elementAt(0);
        Expression valueArg = (Expression)args.elementAt(1);
        return Util.buildDef(nameArg, valueArg, false);
    }
}
