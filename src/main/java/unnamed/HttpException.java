/*
 * Exception carrying an HTTP status code along with its message. The constructor always sets the
 * code it is given.
 */
package unnamed;

public final class HttpException
    extends Exception {

    private int statusCode = 500;

    public HttpException(String message, int code) {
        super(message);
        statusCode = code;
    }

    /** Returns status code */
    public final int getStatusCode() {
        return statusCode;
    }
}
