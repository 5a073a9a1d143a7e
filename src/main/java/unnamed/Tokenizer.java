package unnamed;

import java.util.StringTokenizer;

/**
 * Splits a text into tokens at the given delimiter characters.
 */
public final class Tokenizer {

	private StringTokenizer tokens;

	/**
	 * @param flags no flags are defined; pass 0
	 */
	public Tokenizer(String text, String delimiters, byte flags) {
		// The flags are not read. As with StringTokenizer, delimiters are dropped and neighbouring
		// delimiters give no empty token.
		tokens = new StringTokenizer(text, delimiters);
	}

	/**
	 * Returns the next token.
	 */
	public final String nextToken() {
		return tokens.nextToken();
	}

	/**
	 * Tells whether a token is left.
	 */
	public final boolean hasMoreTokens() {
		return tokens.hasMoreTokens();
	}

	/**
	 * Same as hasMoreTokens.
	 */
	public final boolean hasMoreElements() {
		return tokens.hasMoreElements();
	}
}
