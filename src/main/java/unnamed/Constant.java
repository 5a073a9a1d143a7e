/*
 * Wraps a fixed value so that evaluating it returns that value and ignores the environment.
 */
package unnamed;

/**
 * A constant
 */
public final class Constant implements Expr {
	public Value value;
	
	// Construction
	public Constant(Value val) {
		value = val;
	}
	
	public final Value evaluate(Environment env) {
		return value;
	}
	
}
