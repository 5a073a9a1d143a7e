package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A low level class granting basic I/O operations on a remote socket.
 *
 * @see PlainSocket
 */
public class BaseConnection implements Connection {

	protected BufferedInputStream input;
	protected BufferedOutputStream output;

	/**
	 * The internal socket.
	 */
	protected Socket socket;

	/**
	 * Constructor, leaving the socket and streams to subclasses.
	 */
	public BaseConnection() {
	}

	/**
	 * Builds a connection wrapper around an existing socket instance.
	 */
	protected BaseConnection(Socket socket) throws IOException {
		// The socket must already be connected, since its streams are taken right away.
		this.socket = socket;
		input = new BufferedInputStream(socket.getInputStream());
		output = new BufferedOutputStream(socket.getOutputStream());
	}

	/**
	 * Writes a String to this socket.
	 * 
	 * @param str the String to write
	 */
	@Override
	public final void writeLine(String str) {
		try {
			// getBytes() uses the platform default charset and adds no line terminator.
			output.write(str.getBytes());
			// Flushes on every call so the bytes leave the buffer at once rather than waiting for
			// more writes.
			output.flush();
		} catch (Throwable throwable) {
			// Rethrows the original exception, checked or not, without wrapping it.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Writes raw bytes to this socket.
	 * 
	 * @param bytes bytes to write
	 */
	@Override
	public final void writeBytes(byte[] bytes) {
		try {
			output.write(bytes);
			output.flush();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Retrieves a line of text (all characters before the carriage return) from this channel.
	 * 
	 */
	@Override
	public final String readLine() throws IOException {
		// Reads byte by byte until CR LF or end of stream; the CR LF pair itself is not returned.
		int b;
		// number of bytes read
		int read = 0;

		// the string being read
		StringBuffer buf = new StringBuffer();

		// a buffer for reading bytes
		byte[] bytes = new byte[8192];

		// current position in array
		int apos = 0;

		InputStream in = input;

		// A bare LF is kept as data; only CR directly followed by LF ends the line.
		while ((b = in.read()) >= 0) {
			read++;

			if ((byte) b == '\r') {
				// A CR that is the last byte of the stream is kept as data.
				if ((b = in.read()) < 0) {
					bytes[apos++] = '\r';
					break;
				}

				read++;

				if ((byte) b == '\n') {
					break;
				}

				// A CR not followed by LF is kept, and the byte after it falls through to be
				// stored below.
				bytes[apos++] = '\r';

				if (apos >= 8192) {
					// flush bytes into buffer
					apos = 0;
					buf.append(new String(bytes));
				}

				// pass through - the byte after CR wasn't LF so
				// it still needs to be added to the array
			}

			bytes[apos++] = (byte) b;

			// Each full 8192-byte chunk is decoded and appended, so lines longer than the array
			// still come back whole.
			if (apos >= 8192) {
				apos = 0;
				buf.append(new String(bytes));
			}
		}

		// Null only when the stream ended before any byte; an empty line "\r\n" counts 2 bytes
		// read and returns "".
		if (read == 0) {
			return null;
		} else {
			if (apos > 0) {
				buf.append(new String(bytes, 0, apos));
			}

			return buf.toString();
		}
	}

	@Override
	public final int readInto(byte[] array) throws IOException {
		// May fill fewer than array.length bytes, and returns -1 at end of stream.
		return input.read(array, 0, array.length);
	}

	@Override
	public final byte[] readAll() throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] bytes = new byte[8192];
		int n = readInto(bytes);

		// Stops at end of stream (-1) or once the socket is closed; until then each read blocks
		// waiting for data.
		while (n > 0 && !socket.isClosed()) {
			output.write(bytes, 0, n);
			n = readInto(bytes);
		}

		return output.toByteArray();
	}

	/**
	 * Closes the socket.
	 */
	@Override
	public final void close() {
		try {
			// Closing the socket also closes the streams taken from it.
			socket.close();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Checks if the socket is closed.
	 * 
	 * @return True if the socket is closed, false otherwise.
	 */
	@Override
	public final boolean isClosed() {
		return socket.isClosed();
	}

	@Override
	public final void setNoDelay() {
		try {
			// A failure to enable TCP_NODELAY is ignored and the socket keeps its previous
			// setting.
			socket.setTcpNoDelay(true);
		} catch (IOException exception) {}
	}

	/**
	 * Retrieves the port this channel is connected to (the remote end one).
	 * 
	 * @return the port
	 */
	@Override
	public final int getPort() {
		return socket.getPort();
	}

	/**
	 * Retrieves the host this channel is connected to (the remote end one).
	 * 
	 * @return the host
	 */
	@Override
	public final String getHost() {
		// getHostString returns the host name or literal address without a reverse lookup.
		return ((InetSocketAddress) socket.getRemoteSocketAddress()).getHostString();
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The cast to T is erased, so any Throwable is thrown as-is; the return type only lets
		// callers write "throw".
		throw (T) throwable;
	}
}
