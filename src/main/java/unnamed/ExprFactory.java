package unnamed;

import java.util.Random;

/**
 * ExprFactory provides an interface for building expressions.
 */
public final class ExprFactory {
    // Seed is the time-of-day resolution
    private static Random rng = new Random(System.currentTimeMillis());

    // ======================================================================
    // Arithmetic Expressions
    // ======================================================================

    /**
     *
     * Constructs a SqrtExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression sqrt(Expr arg) {
        // Every unary builtin here stores its single operand under the key "value", which the
        // matching evaluate and describe read back.
        Expression expression = new SqrtExpr("sqrt");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs a CosExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression cos(Expr arg) {
        Expression expression = new CosExpr("cos");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs a SinExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression sin(Expr arg) {
        Expression expression = new SinExpr("sin");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs a TanExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression tan(Expr arg) {
        Expression expression = new TanExpr("tan");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs a FloorExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression floor(Expr arg) {
        Expression expression = new FloorFunction("floor");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs a CeilExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression ceil(Expr arg) {
        Expression expression = new CeilFunction("ceil");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     *
     * Constructs an AbsExpr using the given Expr
     *
     * @param arg an Expr representing the argument
     * @return compound expression encapsulating the argument
     */
    public static Expression abs(Expr arg) {
        Expression expression = new AbsFunction("abs");
        expression.setArg("value", arg);
        return expression;
    }

    /**
     * Constructs an integer random number generator
     * @return expression which generates an integer
     */
    public static Expression randomInt() {
        // The range and no-range variants share the name "randomint", so the text from describe
        // tells them apart only by how many operands it shows.
        Expression expression = new RandomIntExpr("randomint");
        return expression;
    }

    /**
     * Constructs an integer random number generator
     * @param min the lower bound argument
     * @param max the upper bound argument
     * @return expression which generates an integer from the given bounds
     */
    public static Expression randomInt(Expr min, Expr max) {
        // Bounds are stored as "min" and "max"; how they map to a result is up to
        // RandomIntRangeExpr.
        Expression expression = new RandomIntRangeExpr("randomint");
        expression.setArg("min", min);
        expression.setArg("max", max);
        return expression;
    }

    /**
     * Constructs a floating point (double precision) random number generator
     * @return expression which generates a double from [0,1)
     */
    public static Expression randomReal() {
        Expression expression = new RandomRealExpr("randomreal");
        return expression;
    }

    /**
     * Constructs a floating point (double precision) random number generator
     * @param min the offset added to the scaled value
     * @param max the factor by which the unit value is scaled
     * @return expression which generates a double in [min,min+max)
     */
    public static Expression randomReal(Expr min, Expr max) {
        // Despite its name, "max" is a width, not an upper bound: min 2, max 3 gives values in
        // [2,5).
        Expression expression = new RandomRealRangeExpr("randomreal");
        expression.setArg("min", min);
        expression.setArg("max", max);
        return expression;
    }

    //
    // Gives the expression classes access to the shared generator.
    //
    static Random getRandom() {
        // A single generator serves every random expression, so draws from one expression shift
        // the sequence seen by all the others.
        return rng;
    }
}
