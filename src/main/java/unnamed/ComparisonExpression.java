/*
 * Evaluates the comparison and logical operators. Without a right operand, the node only checks
 * that its left value is boolean and returns it. Otherwise both operands are evaluated before the
 * operator applies, so && and || never short-circuit. Two booleans combine by equality, and, or
 * and xor; any other pair is ordered with compareTo, and the sign becomes a boolean.
 */
package unnamed;

public final class ComparisonExpression extends Expression
{
    // Symbols of the operator indexes, in the order of the codes below.
    private static final String[] SYMBOLS = { "==", "!=", ">", "<", ">=", "<=", "&&", "||", "xor" };

    public Expr left = null;
    public int operator = 0;
    public Expr right = null;

    public ComparisonExpression(Expr leftArg, int operatorArg, Expr rightArg)
    {
        // The guard keeps a bad code from indexing past SYMBOLS, since super must run before the
        // range check below; codes 0 to 8 are valid.
        super(operatorArg >= 0 && operatorArg < SYMBOLS.length ? SYMBOLS[operatorArg] : "?");
        left = leftArg;
        operator = operatorArg;
        right = rightArg;

        if (operatorArg < 0 || operatorArg > 8)
        {
            throw new IllegalArgumentException("Unknown operator index : " + operatorArg);
        }
    }
    public final Value evaluate(Environment ctx) throws EvalException
    {
        Value valLeft = left.evaluate(ctx);
        if (right == null)
        {
            if (valLeft.isBoolean())
            {
                return valLeft;
            }
            else
            {
                throw new EvalException("Non boolean value");
            }
        }
        Value valRight = right.evaluate(ctx);
        // Each branch below only calls setBoolean on this result.
        Value result = new Value((short)3, (byte)0);

        if (valLeft.isBoolean() && valRight.isBoolean())
        {
            switch (operator)
            {
                case 0: result.setBoolean(valLeft.asBoolean() == valRight.asBoolean()); break;
                // For booleans, != is xor, so true and false give true.
                case 1: result.setBoolean(valLeft.asBoolean() ^ valRight.asBoolean()); break;
                case 6: result.setBoolean(valLeft.asBoolean() && valRight.asBoolean()); break;
                case 7: result.setBoolean(valLeft.asBoolean() || valRight.asBoolean()); break;
                // This equals plain inequality: true,false passes both tests, true,true fails the
                // first and false,false fails the second.
                case 8: result.setBoolean(valLeft.asBoolean() != valRight.asBoolean() && (valLeft.asBoolean() || valRight.asBoolean())); break;

                // The ordering codes 2 to 5 on two booleans throw here.
                default: throw new EvalException(name + " incompatible with booleans");
            }

        }
        else
        {
            // A boolean paired with a non-boolean also comes here, so compareTo decides how
            // mixed kinds compare.
            switch (operator)
            {
                case 0: result.setBoolean(valLeft.compareTo(valRight) == 0); break;
                case 1: result.setBoolean(valLeft.compareTo(valRight) != 0); break;
                // For example, with 3 against 5, compareTo is negative, so > gives false and <=
                // gives true.
                case 2: result.setBoolean(valLeft.compareTo(valRight) > 0); break;
                case 3: result.setBoolean(valLeft.compareTo(valRight) < 0); break;
                case 4: result.setBoolean(valLeft.compareTo(valRight) >= 0); break;
                case 5: result.setBoolean(valLeft.compareTo(valRight) <= 0); break;

                // Codes 6 to 8 with any non-boolean side throw, for example 1 && true.
                default: throw new EvalException(name + " incompatible with non-booleans");
            }
        }

        return result;
    }

    /**
     * Prints as (symbol left right), or (symbol left) without a right operand.
     */
    public final String describe()
    {
        StringBuffer result = new StringBuffer();
        result.append("(").append(name).append(" ");
        WebUtil.appendExpression(left, result);
        if (right != null)
        {
            result.append(" ");
            WebUtil.appendExpression(right, result);
        }
        result.append(")");
        return result.toString();
    }
}
