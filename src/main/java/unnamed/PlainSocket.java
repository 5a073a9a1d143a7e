package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A plain <b>non-secure</b> TCP channel implementation, that is to either read or write
 * data from or to a remote entity.
 *
 * @see BaseConnection
 */
public final class PlainSocket extends BaseConnection implements SocketConnection {

	/**
	 * Creates a simple, not yet connected TCP channel.
	 *
	 * @see java.net.Socket
	 */
	public PlainSocket() {
		super();
		// The socket starts unconnected, and the streams stay null until connect() succeeds.
		socket = new Socket();
	}

	@Override
	public final void connect(String host, int port) throws IOException {
		socket.connect(new InetSocketAddress(host, port));
		// Streams are taken only after connecting, because an unconnected socket throws when asked
		// for them.
		input = new BufferedInputStream(socket.getInputStream());
		output = new BufferedOutputStream(socket.getOutputStream());
	}

	@Override
	public final boolean isConnected() {
		return socket.isConnected();
	}
}
