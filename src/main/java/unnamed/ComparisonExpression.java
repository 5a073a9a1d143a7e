package unnamed;

public final class ComparisonExpression implements Expression
{
    public Expression left = null;
    public int operator = 0;
    public Expression right = null;

    public ComparisonExpression(Expression leftArg, int operatorArg, Expression rightArg)
    {
        left = leftArg;
        operator = operatorArg;
        right = rightArg;

        // Indexes 0 to 8: 0 to 5 are the comparisons, 6 and 7 are and and or, 8 is xor.
        if (operatorArg < 0 || operatorArg > 8)
        {
            throw new IllegalArgumentException("Unknown operator index : " + operatorArg);
        }
    }
    public final Value evaluate(Context ctx) throws ProgramException
    {
        Value valLeft = left.evaluate(ctx);
        // Without a right operand, the left value must be a boolean, and it is returned as it is.
        if (right == null)
        {
            if (valLeft.isBoolean())
            {
                return valLeft;
            }
            else
            {
                throw new ProgramException("Non boolean value");
            }
        }
        Value valRight = right.evaluate(ctx);
        // The result is created first and then given its boolean by setBoolean in the switch
        // below.
        Value result = new Value((short)3, (byte)0);

        if (valLeft.isBoolean() && valRight.isBoolean())
        {
            switch (operator)
            {
                case 0: result.setBoolean(valLeft.asBoolean() == valRight.asBoolean()); break;
                // For two booleans, != is computed as xor.
                case 1: result.setBoolean(valLeft.asBoolean() ^ valRight.asBoolean()); break;
                case 6: result.setBoolean(valLeft.asBoolean() && valRight.asBoolean()); break;
                case 7: result.setBoolean(valLeft.asBoolean() || valRight.asBoolean()); break;
                // Equal to plain xor, since differing booleans always include one true.
                case 8: result.setBoolean(valLeft.asBoolean() != valRight.asBoolean() && (valLeft.asBoolean() || valRight.asBoolean())); break;

                // Ordering comparisons from 2 to 5 are rejected when both operands are booleans.
                default: throw new ProgramException(OperatorNames.getOperatorSymbol(operator) + " incompatible with booleans");
            }

        }
        else
        {
            // A boolean paired with a non-boolean also comes here, so compareValues decides how
            // mixed kinds compare.
            switch (operator)
            {
                case 0: result.setBoolean(valLeft.compareValues(valRight) == 0); break;
                case 1: result.setBoolean(valLeft.compareValues(valRight) != 0); break;
                case 2: result.setBoolean(valLeft.compareValues(valRight) > 0); break;
                case 3: result.setBoolean(valLeft.compareValues(valRight) < 0); break;
                case 4: result.setBoolean(valLeft.compareValues(valRight) >= 0); break;
                case 5: result.setBoolean(valLeft.compareValues(valRight) <= 0); break;

                // And, or and xor from 6 to 8 need two booleans.
                default: throw new ProgramException(OperatorNames.getOperatorSymbol(operator) + " incompatible with non-booleans");
            }
        }

        return result;
    }
}
