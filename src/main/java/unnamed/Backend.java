package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A storage interface, including base read/write methods.
 */
public interface Backend extends ProducerState {

	/**
	 * Opens a read stream in order to retrieve data from this page.
	 *
	 * @return an input stream
	 * @throws IOException if anything goes wrong
	 */
	InputStream openInput(String path) throws IOException;

	/**
	 * Opens a write stream and returns it inside a buffer, pre-filled with the existing data,
	 * along with a flag indicating whether the buffer has changed.
	 *
	 * @return an object buffering writes in a string buffer
	 * @throws IOException if anything goes wrong
	 */
	PageBuffer openWriter(String path) throws IOException;

	/**
	 * Creates a directory on this storage infrastructure.
	 *
	 * @throws IOException if anything goes wrong
	 */
	void createDirectory(String path) throws IOException;

	/**
	 * Deletes a storage page.
	 *
	 * @throws IOException if anything goes wrong
	 */
	void deleteTree(String path) throws IOException;
}
