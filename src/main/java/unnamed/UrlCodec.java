package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL encoding of texts, in UTF-8.
 */
public final class UrlCodec {

	/**
	 * Encodes a text for a URL.
	 */
	public static String encode(String text) {
		// Spaces become +, as in form encoding.
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	/**
	 * Decodes a text of a URL.
	 */
	public static String decode(String text) {
		// A + decodes to a space. A malformed % sequence throws IllegalArgumentException.
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
