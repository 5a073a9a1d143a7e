package unnamed;

/**
 * Log levels understood by {@link LogWrapper}.
 */
public final class LogLevel {

	/**
	 * Instances are compared by identity, so only these four constants are meaningful.
	 */
	public final static LogLevel FATAL = new LogLevel();
	public final static LogLevel WARN = new LogLevel();
	public final static LogLevel INFO = new LogLevel();
	public final static LogLevel DEBUG = new LogLevel();

}
