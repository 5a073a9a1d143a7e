package unnamed;

import java.util.Vector;

/**
 * Builds a "wcontains" node whose "window" and "value" arguments are taken in that order.
 */
final class WindowContainsFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        Expression windowArg = (Expression)args.get(0);
        Expression valueArg = (Expression)args.get(1);
        CommandNode node = new WindowContainsNode("wcontains");
        node.setArg("window" , windowArg);
        node.setArg("value" , valueArg);
        return node;
    }
}
