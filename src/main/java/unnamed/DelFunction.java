package unnamed;

import java.util.Vector;

final class DelFunction implements CommandFactory
{
    public final Expression apply(Vector args)
    {
        try
        {
            // Two arguments delete an element of a list by index; one argument deletes by name.
            if (args.size() == 2)
            {
                Expression listArg = (Expression)args.elementAt(0);
                Expression indexArg = (Expression)args.elementAt(1);
                CommandNode node = new ListDelNode("del");
                node.setArg("list" , listArg);
                node.setArg("index" , indexArg);
                return node;
            }
            else if (args.size() == 1)
            {
                Expression nameArg = (Expression)args.elementAt(0);
                NamedDelNode node = new NamedDelNode("del");
                node.setArg("name" , nameArg);
                return node;
            }
            else
            {
                // Any other count is rejected, and the checked exception is rethrown as it is.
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
