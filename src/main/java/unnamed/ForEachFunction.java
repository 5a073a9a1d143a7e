package unnamed;

import java.util.Vector;

final class ForEachFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        // The loop variable name must be a Value, because only a Value can be read with asString.
        String varName = ((Value)args.elementAt(0)).asString();
        Expression list = (Expression)args.elementAt(1);
        Expression body = (Expression)args.elementAt(2);
        return ForEachNode.makeForEach(varName, list, body);
    }
}
