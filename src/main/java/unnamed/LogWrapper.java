package unnamed;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * A wrapper around the microlog logger.
 */
public final class LogWrapper {
	
	/**
	 * Sets the global microlog log level.
	 */
	public static void setLogLevel(LogLevel level) {
		// Stays null for a level not listed here.
		net.sf.microlog.core.Level mlevel = null;
		
		// maps the level to the microlog level
		if (level == LogLevel.FATAL) {
			mlevel = net.sf.microlog.core.Level.FATAL;
		} else if (level == LogLevel.WARN) {
			mlevel = net.sf.microlog.core.Level.WARN;
		} else if (level == LogLevel.INFO) {
			mlevel = net.sf.microlog.core.Level.INFO;
		} else if (level == LogLevel.DEBUG) {
			mlevel = net.sf.microlog.core.Level.DEBUG;
		}

		// unknown levels are passed on as null
		net.sf.microlog.core.Configurator.setLevel(mlevel);
	}
	
	
	
	private Logger logger;

	/**
	 * Returns a logger named after the given class.
	 */
	public static LogWrapper getLogger(Class clazz) {
		LogWrapper wrapper = new LogWrapper();
		// Each call makes a new wrapper around a logger named by the full class name.
		wrapper.logger = LoggerFactory.getLogger(clazz.getName());
		return wrapper;
	}	
	

	// logging methods 
	
	public final void debug(Object object) {
		logger.debug(object);		
	}

	public final void info(Object object) {
		logger.info(object);		
	}	
	
	public final void warn(Object object) {
		logger.warn(object);
	}	
	
	public final void error(Object object) {
		logger.error(object);		
	}

}
