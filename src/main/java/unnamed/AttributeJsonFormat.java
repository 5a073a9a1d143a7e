/*
 * Writes attribute schemas as JSON arrays of objects with "attribute", "datatype", "unit" and
 * "representation" fields, and reads the same shape back into a Schema. It also writes a Vector as
 * a JSON array of quoted strings and reads a JSON array into DioptaseUrl objects. Every
 * JsonException from parsing is rethrown as FormatException.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class AttributeJsonFormat extends AttributeFormat {

	public final void appendAttributes(Schema schema, StringBuffer buffer) {
		buffer.append("[");
		
		// Order follows the Hashtable's key enumeration, so attribute order in the output is not
		// fixed. An empty schema writes "[]".
		Enumeration keys = schema.entries.keys();
		if (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			appendAttribute(key, schema.getDescriptor(key), buffer);
			
			while (keys.hasMoreElements()) {
				buffer.append(",");		
				key = (String) keys.nextElement();
				appendAttribute(key, schema.getDescriptor(key), buffer);			
			}			
		}
		
		buffer.append("]");
	}

	public final Schema parseAttributes(String serviceResult) throws FormatException {
		try {
			return buildAttributes(new JsonArray(serviceResult));
		} catch (JsonException e) {
			throw new FormatException(e);
		}
	}	

	
	public static void appendAttribute(String attributeName, AttributeType descriptor,
			StringBuffer buffer) {
		
		buffer.append("{");
		// Every field, datatype included, is written as a quoted string built from the value's
		// text.
		buffer.append("\"attribute\":\"" + attributeName + "\",");
		buffer.append("\"datatype\":\"" + descriptor.datatype + "\",");
		buffer.append("\"unit\":\"" + descriptor.unit + "\",");
		buffer.append("\"representation\":\"" + descriptor.representation + "\"");
		buffer.append("}");
	
	}	

	public final DioptaseUrl[] parseAttributeArray(String serviceResult) throws FormatException {
		try {
			JsonArray jarray = new JsonArray(serviceResult);
			// The result array is sized from the parsed item count. Each item's toString text
			// becomes the URL text for one DioptaseUrl.
			DioptaseUrl[] attributes = new DioptaseUrl[jarray.items.size()];
			
			for (int i = 0; i < jarray.items.size(); i++) {
				attributes[i] = new DioptaseUrl(jarray.getItem(i).toString());
			}

			return attributes;										
		} catch (JsonException e) {
			throw new FormatException(e);
		}		
	}


	public final void appendList(Vector attributes, StringBuffer buffer) {
		buffer.append("[");
		
		Enumeration nested = attributes.elements();
		if (nested.hasMoreElements()) {
			// Each element's toString is wrapped in quotes. For example, a Vector holding a and b
			// becomes ["a","b"].
			buffer.append("\"");
			buffer.append(nested.nextElement().toString());
			buffer.append("\"");
			
			while (nested.hasMoreElements()) {
				buffer.append(",\"");
				buffer.append(nested.nextElement().toString());
				buffer.append("\"");
			}				
		}
		
		buffer.append("]");
	}
	

	/**
	 * Each array element must be an object. When two objects share an attribute name,
	 * Hashtable.put keeps the later descriptor.
	 */
	protected static Schema buildAttributes(JsonArray jarray) throws JsonException {
		Hashtable table = new Hashtable();
		
		for (int i = 0; i < jarray.items.size(); i++) {
			Object elem = jarray.getItem(i); 
			if (elem instanceof JsonObject) {
				JsonObject jobject = (JsonObject) elem;
				AttributeType descriptor = new AttributeType(jobject.getString("datatype"), jobject.getString("unit"), jobject.getString("representation"));
				table.put(jobject.getString("attribute"), descriptor);
			} else {
				// A single non-object element aborts the whole parse, and no partial Schema is
				// returned.
				throw new JsonException("JSONArray[" + i + "] is not a JSONObject.");
			}					
		}
		
		return new Schema(table);
	}
	
	
}
