package unnamed;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * A common storage scheme on the file system.
 */
public final class FileStorage implements Backend {

	/**
	 * One visitor, which holds no fields, is shared by all instances.
	 */
	private static FileVisitor deleter = new RecursiveDeleter();

	/**
	 * Returns the Producer type.
	 *
	 * @return a producer kind
	 * @see Factory
	 */
	@Override
	public final int kind() {
		// Must match case 1 in Factory.create.
		return 1;
	}

	/**
	 * Opens a read stream on a file.
	 *
	 * @return an input stream
	 * @throws IOException
	 */
	@Override
	public final InputStream openInput(String filePath) throws IOException {
		return Files.newInputStream(Paths.get(filePath));
	}

	/**
	 * Opens a write stream on a file.
	 *
	 * @return an object buffering writes in a string buffer
	 * @throws IOException
	 */
	@Override
	public final PageBuffer openWriter(String filePath) throws IOException {
		String text = "";

		// The old contents are read before the writer is opened, because opening it truncates the
		// file.
		if (Files.exists(Paths.get(filePath))) {
			text = new String(Files.readAllBytes(Paths.get(filePath)));
		}

		// With append false the file is emptied here; from now on its old text exists only in the
		// buffer.
		return new PageBuffer(new FileWriter(filePath, false), text);
	}

	/**
	 * Creates a disk folder for a storage page.
	 *
	 * @throws IOException
	 */
	@Override
	public final void createDirectory(String storagePath) throws IOException {
		try {
			// Creates only the last path element; an existing file or directory of that name is
			// ignored, a missing parent still throws.
			Files.createDirectory(Paths.get(storagePath));
		} catch (FileAlreadyExistsException exception) {
			/* do nothing */
		}
	}

	/**
	 * Deletes a file or set of files from disk.
	 *
	 * @throws IOException
	 */
	@Override
	public final void deleteTree(String storagePath) throws IOException {
		try {
			// A missing root means there is nothing to delete; any other I/O failure propagates.
			Files.walkFileTree(Paths.get(storagePath), deleter);/* may crash in case of inexistent dir */
		} catch (NoSuchFileException exception) {
			/* nothing to delete */
		}
	}
}
