package unnamed;

import java.io.IOException;

/**
 * Simple wrapper around a Java Socket class, providing high-level I/O operations and socket management.
 */
public interface Connection {

	/**
	 * Writes declare no IOException; BaseConnection rethrows failures without declaring them.
	 */
	void writeLine(String line);

	void writeBytes(byte[] bytes);

	String readLine() throws IOException;

	int readInto(byte[] buffer) throws IOException;

	byte[] readAll() throws IOException;

	void close();

	boolean isClosed();

	int getPort();

	String getHost();

	void setNoDelay();
}
