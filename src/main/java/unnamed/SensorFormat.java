/*
 * Abstract contract for writing producers as JSON and reading a producer's description back as
 * SensorInfo.
 */
package unnamed;

import java.util.Enumeration;

public abstract class SensorFormat {

	public abstract void appendArray(Enumeration producers, StringBuffer buffer);

	public abstract void appendProducer(Producer producer, StringBuffer buffer);

	public abstract SensorInfo parseProducer(String recordString)
			throws FormatException;
	
}
