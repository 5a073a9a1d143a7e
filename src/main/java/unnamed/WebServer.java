package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Accepts connections on a port and serves each with a {@link RequestWorker}.
 */
public final class WebServer implements Runnable {

	private static final LogWrapper log = LogWrapper.getLogger(WebServer.class);

	/**
	 * Finds the handler of each request.
	 */
	public PathRouter router = new PathRouter();

	/**
	 * The workers of the open connections.
	 */
	public Vector workers = new Vector();

	/**
	 * The encoder of response bodies; none is configured, so a request that asks for an encoding
	 * is answered 406.
	 */
	public Object encoder = null;

	private final ServerSocket server;

	private final Thread acceptor = new Thread(this);

	/**
	 * Binds the port.
	 *
	 * @throws IOException if the port is in use
	 */
	public WebServer(WebUtil engine, int port, byte flags) throws IOException {
		// Binding here makes a port that is in use fail in the constructor, before start.
		server = new ServerSocket(port);
		acceptor.setName("web server " + port);
	}

	/**
	 * Serves a path with a handler.
	 */
	public final void registerService(String path, RequestHandler handler) {
		router.register(path, handler);
	}

	/**
	 * Starts accepting connections.
	 */
	public final void start() {
		acceptor.start();
	}

	public final void run() {
		try {
			// Loops until accept throws, which happens when shutdown closes the server socket.
			while (true) {
				RequestWorker worker = new RequestWorker(this, new BaseConnection(server.accept()));
				// The worker is listed before it starts, so shutdown can reach it.
				workers.addElement(worker);
				worker.start();
			}
		} catch (IOException e) {
			log.debug("Server socket closed: " + e.getMessage());
		}
	}

	/**
	 * Stops accepting and closes every open connection, streamed answers included.
	 */
	public final void shutdown() {
		try {
			server.close();
		} catch (IOException e) {
			log.warn("Closing the server socket: " + e);
		}
		// A copy is walked, so the list may change while the connections close.
		for (Enumeration e = ((Vector) workers.clone()).elements(); e.hasMoreElements();) {
			((RequestWorker) e.nextElement()).closeConnection();
		}
	}

	/**
	 * Returns the logger of the server and its workers.
	 */
	public static LogWrapper getLog() {
		return log;
	}
}
