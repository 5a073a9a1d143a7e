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
}
