/*
 * Replacement for the outside logging library's LoggerFactory, written for this project: the
 * library is not in a public registry. Only the members the project calls are here.
 */
package net.sf.zenrilin.core;

/**
 * Gives named loggers and the shared repository.
 */
public final class LoggerFactory {

    private static final LoggerRepository repository = new LoggerRepository();

    private LoggerFactory() {
    }

    /**
     * Returns a logger of a name.
     */
    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    /**
     * Returns the repository of the root logger.
     */
    public static LoggerRepository getLoggerRepository() {
        return repository;
    }
}
