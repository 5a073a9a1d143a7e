/*
 * Abstract contract for writing JSON arrays and objects into a StringBuffer and reading a JSON
 * array into a Vector.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class JsonFormat {

	public abstract Vector parseArray(String recordString) throws FormatException;

	public abstract void appendArray(Enumeration records, StringBuffer buffer);

	public abstract void appendObject(Hashtable hashtable, StringBuffer buffer);
}
