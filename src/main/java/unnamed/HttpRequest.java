package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class HttpRequest
    extends HeaderMap {

    public String method     = null;
    public Hashtable parameters = new Hashtable();
    public String path       = null;
    public String query      = null;

    /** Address of the client */
    public String clientAddress = null;

    /** Constructor */
    public HttpRequest() { }

    /** Constructor */
    public HttpRequest(Hashtable headers) {
        super(headers);
    }

    /** Parses parameters from a query string.  This can be used on the query
     * section from a standard URL string, or from a form which has been
     * POSTed.
     */
    public final void parseQuery(String q) {
        try {
            if (!WebUtil.hasText(q)) {
                return;
            }
            // The parsed table replaces existing parameters instead of merging. A query without
            // text leaves them unchanged.
            parameters = WebUtil.parseFormUrlEncoded(q);
        } catch (HttpException e) {
            // On a parse failure, the trace goes to stderr and the earlier parameters are kept.
            e.printStackTrace();
            return;
        }
    }

    /** Creates URL query string from parameters.  Does NOT update query
     * parameter so this can be performed multiple times safely.
     */
    public final String buildQuery() {
        // Returns null when there are no parameters. Pairs follow hash table order, and values are
        // joined as stored, without encoding.
        String result = null;
        String key;
        for (Enumeration e = parameters.keys(); e.hasMoreElements(); ) {
            key = (String)e.nextElement();
            if (result == null) {
                result = key + "=" + getParameter(key);
            } else {
                result = result + "&" + key + "=" + getParameter(key);
            }
        }
        return result;
    }

    /** Returns parameter, looked up by lowercase name */
    public final String getParameter(String name) {
        // The name is lowercased, so only lowercase keys can be found.
        return (String)parameters.get(name.toLowerCase());
    }

    /** Adds all specified parameters */
    public final void putAllParameters(Hashtable additional) {
        Enumeration keys = additional.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            // Lowercasing keeps keys reachable by getParameter. Keys differing only in case
            // overwrite each other, and values must be Strings.
            parameters.put(key.toLowerCase(), (String)additional.get(key));
        }
    }

    /** Returns true if the client accepts a gzip encoded answer */
    public final boolean isEncodingRequested() {
        String accepted = getHeader("Accept-Encoding");
        return accepted != null && accepted.indexOf("gzip") >= 0;
    }
}
