package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The client side of the streams between instances: a producer of another instance becomes a
 * local {@link SinkProducer} fed from its stream.
 */
public final class StreamManager {

	private static final LogWrapper log = LogWrapper.getLogger(StreamManager.class);

	private final String name;

	// open sinks by address
	private final Hashtable sinks = new Hashtable();

	/**
	 * This starts false, so open fails until start is called, and fails again after stop.
	 */
	private boolean running = false;

	public StreamManager(String name) {
		this.name = name;
	}

	/**
	 * Lets streams be opened.
	 */
	public final synchronized void start() {
		running = true;
	}

	/**
	 * Returns the sink of the producer at an address, opened at the first call: the producer's
	 * schema is read from its instance, then its stream.
	 *
	 * @throws IOException if the instance does not answer the producer
	 */
	public final synchronized SinkProducer open(DioptaseUrl url) throws IOException {
		if (!running) {
			throw new IOException("Stream manager " + name + " is stopped");
		}
		// Sinks are keyed by the address's text, so equal addresses share one sink.
		SinkProducer sink = (SinkProducer) sinks.get(url.toString());
		if (sink == null) {
			RequestBuilder request = new RequestBuilder(new PlainSocket(), url.host, url.port, "/producers");
			request.addParameter("id", url.id);
			try {
				request.send();
			} catch (UncheckedIOException e) {
				// The send wraps I/O failures unchecked. The cause is rethrown so that callers get
				// the declared IOException.
				throw e.getCause();
			}
			if (request.response.code != 200) {
				throw new IOException(url + " answered " + request.response.code);
			}
			// Only the schema of the answered producer is kept.
			sink = new SinkProducer(url, new SensorJsonFormat().parseProducer(request.response.getBody()).schema);
			sinks.put(url.toString(), sink);
			log.info("Instance " + name + " reads the stream of " + url);
		}
		return sink;
	}

	/**
	 * Closes every stream read.
	 */
	public final synchronized void stop() {
		running = false;
		// open and stop are both synchronized, so no sink can be added while this loop stops them.
		for (Enumeration e = sinks.elements(); e.hasMoreElements();) {
			((SinkProducer) e.nextElement()).stop();
		}
		sinks.clear();
	}
}
