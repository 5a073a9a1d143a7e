package unnamed;

/**
 * Evaluates the expression against an environment and reports failures as EvalException.
 */
public interface Expr
{
    /**
     * Implementations throw EvalException rather than return an error value.
     */
    public abstract Value evaluate(Environment env) throws EvalException;
}
