package unnamed;

import java.io.FileWriter;

/**
 * A simple buffer, allowing to store changes into a string buffer before writes.
 */
public final class PageBuffer {

	// current writer
	public FileWriter writer;
	// contents
	public StringBuffer buffer = new StringBuffer();
	// dirty contexts
	public boolean dirty = false;

	/**
	 * Constructor.
	 * 
	 * @param writer an initialized writer instance
	 * @param text the initial contents of this buffer
	 */
	protected PageBuffer(FileWriter writer, String text) {
		this.writer = writer;
		// Starts with the file's previous text; dirty stays false until a caller changes the
		// buffer.
		this.buffer.append(text);
	}
}
