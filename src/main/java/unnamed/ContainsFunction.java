package unnamed;

import java.util.Vector;

/**
 * Builds a "contains" node that takes the list as its first argument and the value as its second.
 */
final class ContainsFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        Expression listArg = (Expression)args.elementAt(0);
        Expression valueArg = (Expression)args.elementAt(1);
        CommandNode node = new ListContainsNode("contains");
        node.setArg("list" , listArg);
        node.setArg("value" , valueArg);
        return node;
    }
}
