/*
 * IOException subtype used by the format classes to report text that cannot be parsed.
 */
package unnamed;

import java.io.IOException;

public final class FormatException extends IOException {

	public FormatException(String string) {
		super(string);
	}

	/**
	 * Keeps only the wrapped exception's toString text as the message, not the exception itself as
	 * a cause.
	 */
	public FormatException(Exception e) {
		super(e.toString());		
	}
}
