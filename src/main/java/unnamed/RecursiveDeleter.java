package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * A file visitor able to delete a file tree structure recursively, files first, then their directories.
 * 
 * @see java.nio.file.FileVisitor
 */
final class RecursiveDeleter extends SimpleFileVisitor {

	/**
	 * Deletes a visited file.
	 */
	@Override
	public final FileVisitResult visitFile(Object file, BasicFileAttributes attrs) throws IOException {
		// Files go first, so each directory is empty by the time postVisitDirectory sees it.
		Files.delete((Path) file);
		return FileVisitResult.CONTINUE;
	}

	/**
	 * Deletes a directory once its contents have been visited.
	 * 
	 * @throws IOException if anything goes wrong
	 */
	@Override
	public final FileVisitResult postVisitDirectory(Object dir, IOException exc) throws IOException {
		Path d = (Path) dir;

		// A non-null exc means a child could not be visited; deletion stops and the error
		// propagates.
		if (exc == null) {
			Files.delete(d);
			return FileVisitResult.CONTINUE;
		} else {
			throw exc;
		}
	}
}
