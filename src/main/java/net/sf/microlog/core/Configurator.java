/*
 * Sets the root logger's level in the repository held by LoggerFactory.
 */
package net.sf.microlog.core;

public class Configurator {

    public static void setLevel(Level level) {
    	LoggerFactory.getLoggerRepository().getRootLogger().setLevel(level);
    }
}
