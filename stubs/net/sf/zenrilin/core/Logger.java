/*
 * Replacement for the outside logging library's Logger, written for this project: the library is
 * not in a public registry. Only the members the project calls are here.
 */
package net.sf.zenrilin.core;

/**
 * A named logger that prints "LEVEL name - message" on the standard error stream for the messages
 * at or above the root logger's level.
 */
public final class Logger {

    private final String name;

    private Level level;

    Logger(String name) {
        this.name = name;
    }

    /**
     * Sets the level of this logger; on the root logger, it is the level of every logger. A null
     * level prints every message.
     */
    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Logs a message at DEBUG.
     */
    public void debug(Object message) {
        log(Level.DEBUG, message);
    }

    /**
     * Logs a message at INFO.
     */
    public void info(Object message) {
        log(Level.INFO, message);
    }

    /**
     * Logs a message at WARN.
     */
    public void warn(Object message) {
        log(Level.WARN, message);
    }

    /**
     * Logs a message at ERROR.
     */
    public void error(Object message) {
        log(Level.ERROR, message);
    }

    private void log(Level at, Object message) {
        Level root = LoggerFactory.getLoggerRepository().getRootLogger().level;
        if (root == null || at.severity >= root.severity) {
            System.err.println(at + " " + name + " - " + message);
        }
    }
}
