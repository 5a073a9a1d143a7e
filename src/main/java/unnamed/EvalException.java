package unnamed;

/**
 * Raised when a script or an operator fails at run time, such as on a type error or an unknown
 * variable.
 */
public final class EvalException extends Exception {

	/**
	 * Creates the exception with a message.
	 */
	public EvalException(String message) {
		// The exception is checked, so every caller of evaluate must handle or declare it.
		super(message);
	}
}
