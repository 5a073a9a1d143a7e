package unnamed;

import java.util.Hashtable;

public final class HttpResponse
    extends HeaderMap {

    /**
     * A value of -1 means no status code has been set.
     */
    public int code = -1;

    /** Constructor */
    public HttpResponse() {
        super();
    }

    /** Constructor */
    public HttpResponse(Hashtable headers) {
        super(headers);
    }

    /** Returns true if the body is written as it is produced */
    public final boolean isStreamed() {
        return body instanceof OutputStreamBase;
    }

    /** Returns true if the body is to be gzip encoded */
    public final boolean needsEncoding() {
        return isGzip();
    }

    /** Returns the body as text, or null without a body */
    public final String getBody() {
        return body == null ? null : body.getText();
    }
}
