package unnamed;

import java.io.IOException;

/**
 * A connection that is opened to a host and port.
 */
public interface SocketConnection extends Connection {

	/**
	 * RequestBuilder calls this once per request, before any write or read.
	 */
	void connect(String host, int port) throws IOException;

	boolean isConnected();
}
