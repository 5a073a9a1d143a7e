/*
 * Evaluates one binary arithmetic node. Both operands are evaluated first, then their pair of
 * value kinds picks the rule. A string on either side allows only concatenation, a real operand
 * widens both sides to double, two integers use long math, and two lists join into a new list.
 * Every other pairing throws EvalException.
 */
package unnamed;

import java.util.Vector;

public final class ArithmeticExpression extends Expression
{
    public Expr left = null;
    /**
     * Code 0 adds or concatenates, 1 subtracts, 2 multiplies, 3 divides and 4 takes the remainder,
     * as the switches in evaluate show.
     */
    public int operator = 0;
    public Expr right = null;

    public ArithmeticExpression(Expr leftArg, int operatorArg, Expr rightArg)
    {
        // super must run first, so the symbol is looked up before the range check below rejects
        // codes outside 0 to 4.
        super(Util.getOperatorSymbol(operatorArg));
        left = leftArg;
        operator = operatorArg;
        right = rightArg;

        if (operatorArg < 0 || operatorArg > 4)
        {
            throw new IllegalArgumentException("Unknown operator index : " + operatorArg);
        }
    }
    public final Value evaluate(Environment ctx) throws EvalException
    {
        Value valLeft = left.evaluate(ctx);
        Value valRight = right.evaluate(ctx);

        Value result;

        // Strings take precedence over every other kind, so an integer 1 plus a string joins their
        // getValue forms into one string.
        if (valLeft.isString() || valRight.isString())
        {
            if (operator == 0)
            {
                result = new Value(new StringBuffer().append(valLeft.getValue()).append(valRight.getValue()).toString());
            }
            else
            {
                throw new EvalException(Util.getOperatorSymbol(operator) + " incompatible with strings");
            }
        }
        else if (valLeft.isReal() && valRight.isReal() || valLeft.isReal() && valRight.isInteger() || valLeft.isInteger() && valRight.isReal())
        {
            // Mixed real and integer pairs also land here, and asDouble widens the integer, so 2
            // plus 0.5 gives 2.5; code 4 reaches the default error.
            double leftVal = valLeft.asDouble();
            double rightVal = valRight.asDouble();

            switch (operator)
            {
                case 0: result = new Value(leftVal + rightVal); break;
                case 1: result = new Value(leftVal - rightVal); break;
                case 2: result = new Value(leftVal * rightVal); break;
                case 3: result = new Value(leftVal / rightVal); break;
                default: throw new EvalException(Util.getOperatorSymbol(operator) + " incompatible with reals");
            }
        }
        else if (valLeft.isInteger() && valRight.isInteger())
        {
            switch (operator)
            {
                // Long arithmetic wraps silently on overflow, as Java does.
                case 0: result = new Value(valLeft.asLong() + valRight.asLong()); break;
                case 1: result = new Value(valLeft.asLong() - valRight.asLong()); break;
                case 2: result = new Value(valLeft.asLong() * valRight.asLong()); break;
                // Division goes through doubles, so 7 / 2 yields the real 3.5, not 3, and dividing
                // by zero gives infinity or NaN instead of an exception.
                case 3: result = new Value(valLeft.asDouble() / valRight.asDouble()); break;
                // Java's remainder keeps the sign of the left side, so -7 % 3 is -1; a zero right
                // side throws ArithmeticException.
                case 4: result = new Value(valLeft.asLong() % valRight.asLong()); break;
                default: throw new EvalException(Util.getOperatorSymbol(operator) + " incompatible with integers");
            }
        }
        else if (valLeft.isList() && valRight.isList())
        {
        if (operator == 0)
        {
            Vector leftVector = valLeft.asList();
            Vector rightVector = valRight.asList();

            // Do not modify the list from value
            Vector answer = new Vector(leftVector.size() + rightVector.size());
            Util.addAllElements(answer, leftVector);
            Util.addAllElements(answer, rightVector);

            result = new ListValue(answer);
        }
        else
        {
            throw new EvalException(Util.getOperatorSymbol(operator) + " incompatible with lists");
        }
        }
        else
        {
            // Reached by any kind pairing that the branches above don't cover; both kind names go
            // into the message.
            throw new EvalException("Incompatible value types : " + Util.getTypeName(valLeft.getKind()) + " " + Util.getTypeName(valRight.getKind()));
        }

        return result;
    }

    /**
     * Prints as (symbol left right).
     */
    public final String describe()
    {
        StringBuffer result = new StringBuffer();
        result.append("(").append(name).append(" ");
        WebUtil.appendExpression(left, result);
        result.append(" ");
        WebUtil.appendExpression(right, result);
        result.append(")");
        return result.toString();
    }
}
