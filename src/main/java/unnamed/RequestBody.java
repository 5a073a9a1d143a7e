/*
 * Holds a request body as bytes, together with the charset used to turn them into text. The
 * charset defaults to UTF8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class RequestBody
    implements Body {

    private byte[] bytes;
    private String charset;

    public RequestBody() {
        this(new byte[0], "UTF8");
    }

    public RequestBody(String body) {
        this(body, "UTF8");
    }

    /**
     * An unsupported charset is swallowed here and bytes stays null. length then reports 0 and
     * getText returns null.
     */
    private RequestBody(String body, String charset) {
        try {
            this.charset = charset;
            if (body != null) {
                bytes = body.getBytes(charset);
            }
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * The array is stored as given, not copied. A null array leaves bytes null.
     */
    public RequestBody(byte[] data, String charset) {
        this.charset = charset;
        if (data != null) {
            bytes = data;
        }
    }

    /** Returns binary data */
    public final byte[] getBytes() {
        return bytes;
    }

    /** Returns text data */
    public final String getText() {
        try {
            // The text is decoded from the bytes again on every call.
            return bytes == null ? null : (new String(bytes, charset));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** Returns length */
    public final int length() {
        if (bytes == null) {
            return 0;
        } else {
            return bytes.length;
        }
    }

    /** Description */
    public final String toString() {
        try {
            if (bytes == null) {
                return "null";
            } else {
                return (new String(bytes, charset));
            }
        } catch (UnsupportedEncodingException e) {
            return "null";
        }
    }
}
