package unnamed;

import java.util.Vector;

/**
 * Builds a "wget" node from two arguments, the window first and then the index.
 */
final class WindowGetFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        Expression windowArg = (Expression)args.get(0);
        Expression indexArg = (Expression)args.get(1);
        CommandNode node = new WindowGetNode("wget");
        node.setArg("window" , windowArg);
        node.setArg("index" , indexArg);
        return node;
    }
}
