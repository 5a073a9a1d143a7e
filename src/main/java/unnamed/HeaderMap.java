package unnamed;

import java.util.Hashtable;

/**
 * Names are stored lowercase, so "Content-Type" and "content-type" reach the same entry.
 */
public abstract class HeaderMap {

    public Hashtable  headers;
    public Body       body    = null;

    /** Pointer to connection state */
    public Connection connection = null;

    /** Constructor */
    public HeaderMap() {
        headers = new Hashtable();
    }

    /** Constructor with headers */
    protected HeaderMap(Hashtable headers) {
        // The table is used as given. Keys already in it must be lowercase to be found.
        this.headers = headers;
    }

    /** Returns header, looked up by lowercase name */
    public final String getHeader(String name) {
        return (String)headers.get(name.toLowerCase());
    }

    /** Returns true if header exists */
    public final boolean hasHeader(String fieldname) {
        return (headers.containsKey(fieldname.toLowerCase()));
    }

    /** Sets specified header */
    public final void setHeader(String name, String value) {
        headers.put(name.toLowerCase(), value);
    }

    /** Returns body length, 0 without a body, or -1 if streaming */
    public final int getContentLength() {
        // A streaming body reports -1, and that is passed through unchanged.
        if (body != null) {
            return body.length();
        } else {
            return 0;
        }
    }

    /** Returns true if gzipped */
    public final boolean isGzip() {
        // This is an exact match, so "GZIP" or a list of encodings returns false.
        return ("gzip".equals(getHeader("Content-Encoding")));
    }

    /** Returns true if connection is keep-alive */
    public final boolean isKeepAlive() {
        // This is an exact match, so "Keep-Alive" returns false.
        return ("keep-alive".equals(getHeader("Connection")));
    }

    /** Returns true if sending chunked data */
    public final boolean isChunked() {
        return ("chunked".equals(getHeader("Transfer-Encoding")));
    }
}
