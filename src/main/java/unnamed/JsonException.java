package unnamed;

/**
 * Raised on JSON text that does not parse or does not hold what is asked of it.
 */
public final class JsonException extends Exception {

	/**
	 * Creates the exception with a message.
	 */
	public JsonException(String message) {
		// Callers get this checked exception instead of org.json's unchecked JSONException.
		super(message);
	}
}
