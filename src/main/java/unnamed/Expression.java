package unnamed;

/**
 * Evaluates the expression against a context and reports failures as ProgramException.
 */
public interface Expression
{
    public abstract Value evaluate(Context ctx) throws ProgramException;
}
