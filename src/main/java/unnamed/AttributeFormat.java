/*
 * Abstract contract for writing attribute schemas and value lists into a caller's StringBuffer and
 * reading them back from text, with parse failures reported as FormatException.
 */
package unnamed;

import java.util.Vector;

public abstract class AttributeFormat {

	public abstract void appendAttributes(Schema schema, StringBuffer buffer);


	public abstract Schema parseAttributes(String recordString)
			throws FormatException;


	public abstract void appendList(Vector attributes, StringBuffer buffer);

	/**
	 * Convenience wrapper that gives a subclass's appendList output as a String, so subclasses
	 * only implement the append step.
	 */
	public final String format(Vector attributes) {
		StringBuffer buffer = new StringBuffer();
		appendList(attributes, buffer);
		return buffer.toString();		
	}



	public abstract DioptaseUrl[] parseAttributeArray(String recordString)
			throws FormatException;

	
}
