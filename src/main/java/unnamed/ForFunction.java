package unnamed;

import java.util.Vector;

final class ForFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        try
        {
            // With five arguments, the flag at index 3 comes before the body, so the body moves to
            // index 4.
            if (args.size() == 5)
            {
                String varName = ((Value)args.elementAt(0)).asString();
                Expression from = (Expression)args.elementAt(1);
                Expression to = (Expression)args.elementAt(2);
                Expression body = (Expression)args.elementAt(4);
                // The flag must be a Value, because it is read with asBoolean when the node is
                // built.
                boolean lcs = ((Value)args.elementAt(3)).asBoolean();
                return ForNode.makeFor(varName, from, to, body, lcs);
            }
            else if (args.size() == 4)
            {
                String varName = ((Value)args.elementAt(0)).asString();
                Expression from = (Expression)args.elementAt(1);
                Expression to = (Expression)args.elementAt(2);
                Expression body = (Expression)args.elementAt(3);
                return ForNode.makeFor(varName, from, to, body);
            }
            else
            {
                // Only four or five arguments are accepted; the checked exception escapes through
                // the rethrow below.
                throw new CommandException("Invalid argument number");
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
