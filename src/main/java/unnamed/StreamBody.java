package unnamed;

/**
 * The body of a streamed answer: each item a producer emits, written on the connection as one
 * line, until the client goes away or the connection is closed.
 */
public final class StreamBody extends OutputStreamBase implements PageListener {

	private final DataFormat format = new SemicolonFormat();

	private final Producer producer;

	/**
	 * Listens to the producer at once; the items wait for the answer's headers, which are written
	 * under the connection's lock.
	 */
	public StreamBody(Connection owner, Producer producer) {
		super(owner);
		this.producer = producer;
		producer.getListeners().addListener(this);
	}

	public final void onEvent(CacheOwner stream, DataRecord record) {
		Connection connection = getOwner();
		// The connection's lock keeps each line whole against other writers and holds items back
		// until the headers are out.
		synchronized (connection) {
			try {
				connection.writeLine(format.toRecordString(record));
			} catch (Exception e) {
				// the client went away
				producer.getListeners().removeListener(this);
				// The listener is removed first, so no further items reach the closed connection.
				connection.close();
			}
		}
	}
}
