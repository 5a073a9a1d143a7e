package unnamed;

import java.io.IOException;

/**
 * Stands on this instance for a producer of another instance: it emits the items of that
 * producer's stream, read from the other instance.
 */
public final class SinkProducer extends Producer implements ResponseListener, Runnable {

	private static final LogWrapper log = LogWrapper.getLogger(SinkProducer.class);

	private final DataFormat format = new SemicolonFormat();

	private final RequestBuilder request;

	/**
	 * Starts reading the stream of the producer at the address.
	 *
	 * @param schema the schema of the remote stream
	 */
	public SinkProducer(DioptaseUrl url, Schema schema) {
		// Takes the remote producer's id, so the stream keeps the same name here.
		super(url.id, schema);
		// A POST to /streams with the remote producer's id; each line of the answer is one item of
		// that stream.
		request = new RequestBuilder(new PlainSocket(), url.host, url.port, "/streams");
		request.addParameter("id", url.id);
		Thread reader = new Thread(this);
		reader.setName("stream " + url);
		// Reading runs on its own thread because send blocks until the stream ends.
		reader.start();
	}

	public final void run() {
		try {
			request.send(this);
		} catch (IOException e) {
			// An ended or failed stream is only logged at debug level; no new request is made.
			log.debug("Stream " + getId() + " ended: " + e.getMessage());
		}
	}

	/**
	 * Emits the item of a line of the stream.
	 */
	public final void onEvent(String line) throws FormatException {
		// Runs on the reader thread, so items are emitted there.
		add(format.parseRecord(line, getCacheOwner()));
	}

	/**
	 * Stops reading the stream.
	 */
	public final void stop() {
		// Closing the connection ends the read loop in run.
		request.close();
	}
}
