/*
 * Replacement for the outside logging library's logger repository, written for this project: the
 * library is not in a public registry. Only the members the project calls are here.
 */
package net.sf.zenrilin.core;

/**
 * Holds the root logger, whose level applies to every logger.
 */
public final class LoggerRepository {

    private final Logger root = new Logger("root");

    LoggerRepository() {
        root.setLevel(Level.INFO);
    }

    /**
     * Returns the root logger, whose level applies to every logger.
     */
    public Logger getRootLogger() {
        return root;
    }
}
