package unnamed;

import java.util.Hashtable;

/**
 * The Expression class represents a compound expression. The
 * Expression class has an operator and zero, or more tokens.
 */
public abstract class Expression implements Expr {
    /**
     * Logger shared by the expressions.
     */
    public static final LogWrapper log = LogWrapper.getLogger(ProgramContract.class);

    /**
     * The arguments to the expression.
     */
    public Hashtable args = new Hashtable();

    /**
     * The name of the expression (operator).
     */
    public String name;

    /**
     * Constructs an Expression object with the given name.
     * @param name the name of the expression object to be constructed
     */
    public Expression(String name) {
        this.name = name;
    }

    /**
     * Sets the argument of the given name.
     * @param argName the name of the argument
     * @param arg the argument expression
     */
    public final void setArg(String argName, Expr arg) {
        // Puts a new argument or replaces one with the same name; Hashtable rejects a null
        // argument with NullPointerException.
        args.put(argName, arg);
    }

    /**
     * Returns null when the argument is absent, which the describe methods pass on to
     * appendExpression.
     */
    public final Expr getArg(String argName) {
        return (Expr) args.get(argName);
    }

    public final Value evalArg(String argName, Environment context)
        throws EvalException {
        Expr arg = (Expr) args.get(argName);
        // A missing argument yields null rather than an error, so each caller has to handle null
        // itself.
        if (arg != null)
            return arg.evaluate(context);
        else
            return null;
    }

    /**
     * Gets a formatted description of the expression
     * @return a description in a LISP format
     */
    public abstract String describe();

    /**
     * Evaluates the expression in the given context.
     * @return a Value matching that of the evaluation
     * @throws EvalException if the arguments are incompatible
     */
    public abstract Value evaluate(Environment context)
        throws EvalException;
}
