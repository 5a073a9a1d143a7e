/*
 * Writes arbitrary nested values as JSON, where Hashtable becomes an object, Vector becomes an
 * array, and numbers and other values become scalars. appendValue dispatches on type and recurses
 * back into appendObject and appendArray, so nesting depth follows the data. parseArray reads back
 * only flat arrays of plain values.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONObject;

public final class GenericJsonFormat extends JsonFormat {

	/**
	 * Array elements are separated by ", " with a space, while appendObject separates pairs by ","
	 * alone.
	 */
	public final void appendArray(Enumeration records, StringBuffer buffer) {
		buffer.append("[");
		
		if (records.hasMoreElements()) {
			appendValue(records.nextElement(), buffer);
			
			while (records.hasMoreElements()) {
				buffer.append(", ");		
				appendValue(records.nextElement(), buffer);
			}			
		}
		
		buffer.append("]");
	}

	public final void appendObject(Hashtable hashtable, StringBuffer buffer) {
		buffer.append("{");
		
		// Pair order follows the Hashtable's key enumeration.
		Enumeration keys = hashtable.keys();
		if (keys.hasMoreElements()) {
			// first key-value pair
			Object key = keys.nextElement();
			Object value = hashtable.get(key);
			
			// Keys pass through appendValue like values, so a String key is quoted and escaped,
			// while an Integer key is written bare.
			appendValue(key, buffer);
			buffer.append(":");
			appendValue(value, buffer);			
			
			// other key-value pairs
			while (keys.hasMoreElements()) {
				key = keys.nextElement();
				value = hashtable.get(key);
				
				buffer.append(",");				
				appendValue(key, buffer);
				buffer.append(":");					
				appendValue(value, buffer);										
			}
		}
		
		buffer.append("}");
	}	

	
	/**
	 * Any nested array or object makes the whole input fail with FormatException.
	 */
	public final Vector parseArray(String recordString) throws FormatException {
		try {
			Vector records = new Vector();
			JsonArray list = new JsonArray(recordString);
			
			// only plain values are accepted
			Object value;
			for (int i = 0; i < list.items.size(); i++) {
				value = list.getItem(i);
				
				if (value instanceof JsonArray || value instanceof JsonObject) {
					throw new FormatException("Non-generic content");
				}
				
				// Items are kept exactly as JsonArray.getItem returns them.
				records.add(value);
			}
			
			return records;
		} catch (JsonException e) {
			throw new FormatException(e);
		}		
				
	}

	/**
	 * null writes the literal null. Boolean falls to the quoting branch, so true is written as
	 * "true".
	 */
	private void appendValue(Object value, StringBuffer buffer) {
		if (value == null) {
			buffer.append("null");
			return;
		}
		
		if (value instanceof Integer || value instanceof Short || value instanceof Byte || 
				value instanceof Long || value instanceof Double || value instanceof Float) {
			// Numbers are written bare; every other non-container value is quoted and escaped
			// through toString.
			buffer.append(value.toString());
		} else if (value instanceof Hashtable) {
			appendObject((Hashtable) value, buffer);
		} else if (value instanceof Vector) {
			appendArray(((Vector) value).elements(), buffer);
		} else {
			buffer.append(JSONObject.quote(value.toString()));
		}			
	}

		
}
