/*
 * Replacement for the outside logging library's Level, written for this project: the library is
 * not in a public registry. Only the members the project calls are here.
 */
package net.sf.zenrilin.core;

/**
 * A logging level; a logger prints the messages at or above the root logger's level.
 */
public final class Level {

    /**
     * The levels, from the most severe.
     */
    public static final Level FATAL = new Level("FATAL", 50);
    public static final Level ERROR = new Level("ERROR", 40);
    public static final Level WARN = new Level("WARN", 30);
    public static final Level INFO = new Level("INFO", 20);
    public static final Level DEBUG = new Level("DEBUG", 10);

    private final String name;

    final int severity;

    private Level(String name, int severity) {
        this.name = name;
        this.severity = severity;
    }

    public String toString() {
        return name;
    }
}
