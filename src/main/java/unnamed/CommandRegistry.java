/*
 * Maps each command word of the script language to the builder that turns its argument list into
 * an expression node. The table is filled once by the static initializer and only read afterwards;
 * create looks a word up and runs its builder while holding the table's lock. Runtime failures
 * inside a builder become a FormatException, and other throwables pass through the rethrow helper,
 * so create declares no checked exceptions.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CommandRegistry
{
    private static LogWrapper logger;

    /**
     * Keys are the words exactly as scripts write them, symbols such as >= and && included; one
     * builder instance serves every call of its word.
     */
    private static Hashtable commands = new Hashtable();

    static {
        // The logger is set before the table is filled because the last step of this block logs
        // the table.
        logger = LogWrapper.getLogger(CommandRegistry.class);
        
        // scope commands :
        commands.put("def", new DefFunction());
        commands.put("defglobal", new DefGlobalFunction());
        commands.put("set", new SetFactory());
        commands.put("del", new DelFunction());

        // list commands :
        commands.put("sub", new SubListBuilder());
        commands.put("clear", new ClearListBuilder());
        commands.put("size", new ListSizeBuilder());
        commands.put("add", new ListAddBuilder());
        commands.put("insert", new ListInsertBuilder());
        commands.put("contains", new ContainsFunction());

        // comparisons :
        commands.put(">", new GreaterThanFunction());
        commands.put(">=", new GreaterOrEqualFunction());
        commands.put("<", new LessThanFunction());
        commands.put("<=", new LessOrEqualFunction());
        commands.put("==", new EqualsFunction());
        commands.put("!=", new NotEqualsFunction());

        // logical operators :
        commands.put("&&", new AndFunction());
        commands.put("||", new OrFunction());
        commands.put("xor", new XorFunction());

        // arithmetic operators :
        commands.put("+", new AddFunction());
        commands.put("-", new SubtractFunction());
        commands.put("/", new DivideFunction());
        commands.put("*", new MultiplyFunction());
        commands.put("%", new ModuloFunction());

        // item data :
        commands.put("item", new ItemFunction());
        commands.put("subitem", new SubitemFactory());
        commands.put("list", new ListFactory());

        // windows :
        commands.put("timewindow", new TimeWindowFactory());
        commands.put("growingwindow", new GrowingWindowFactory());
        commands.put("itemwindow", new WindowFactory());
        commands.put("wnew", new NewWindowFactory());
        commands.put("wremoved", new RemovedWindowFactory());
        commands.put("wsize", new WindowSizeFactory());
        commands.put("wget", new WindowGetFunction());
        commands.put("wcontains", new WindowContainsFunction());
        commands.put("wclear", new WindowClearFunction());
        commands.put("wisfull", new WindowIsFullFunction());

        // conditional clauses :
        commands.put("if", new IfFunction());
        // else is a word of its own, and its builder hands back its first argument unchanged.
        commands.put("else", new ElseFunction());

        // output :
        commands.put("println", new PrintlnFunction());

        // loops :
        commands.put("foreach", new ForEachFunction());
        commands.put("for", new ForFunction());
        commands.put("while", new WhileFunction());

        // misc :
        commands.put("now", new NowBuilder());
        // "now" takes no arguments and "time" takes six.
        commands.put("time", new TimeBuilder());
        commands.put("randomint", new RandomIntBuilder());
        commands.put("randomreal", new RandomRealBuilder());

        // formulas :
        commands.put("sqrt", new SqrtBuilder());
        commands.put("cos", new CosBuilder());
        commands.put("sin", new SinBuilder());
        commands.put("tan", new TanBuilder());
        commands.put("floor", new FloorBuilder());
        commands.put("ceil", new CeilBuilder());
        commands.put("abs", new AbsBuilder());

        // item data (cont.):
        commands.put("itemtime", new ItemTimeBuilder());
        commands.put("itemvalue", new ItemValueBuilder());

        commands.put("write", new WriteBuilder());
        // Hashtable lookup is case-sensitive, so scripts must spell this word with the capital N
        // and I.
        commands.put("getNewItems", new GetNewItemsBuilder());

        // Runs once, when the class loads, listing every registered word and builder.
        logger.debug("Parseable commands : " + Util.hashtableToString(commands));
    }

    /**
     * For example, create("+", args) finds the AddFunction builder and returns what it builds from
     * args, which holds the parsed arguments in source order.
     */
    public static Expr create(String name, Vector args)
    {
        try
        {
            Expr result;

            // Lookup and build happen under the table's lock, so two threads parsing commands
            // build one node at a time.
            synchronized (commands)
            {
                FunctionBuilder factory = (FunctionBuilder)commands.get(name);
                if (factory == null)
                {
                    // An unknown name is reported as a FormatException that reaches the caller
                    // unwrapped.
                    throw new FormatException("Unknown command " + name);
                }
                // A builder that reads past the end of args or casts an argument to the wrong type
                // throws a runtime exception, which the first catch rewraps.
                result = factory.apply(args);
            }

            return result;
        }
        catch (RuntimeException thrown)
        {
            // Too few or ill-typed arguments make the builder fail: a parse error.
            throw rethrow(new FormatException("Invalid arguments for " + name + ": " + thrown));
        }
        catch (Throwable thrown)
        {
            // Everything that is not a RuntimeException leaves here unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The table is never changed after class loading, so this enumeration of words stays in step
     * with it.
     */
    public static Enumeration getNames()
    {
        Enumeration result;
        synchronized (commands) {
            result = commands.keys();
        }
        return result;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The declared RuntimeException result lets callers write throw rethrow(...), so the
        // compiler sees every path end in a throw.
        throw (T)thrown;
    }
}
