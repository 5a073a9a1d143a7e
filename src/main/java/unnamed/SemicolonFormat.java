/*
 * Writes a DataRecord as one CRLF-terminated line of the form timestamp;key;value;key;value. It
 * also reads such a line back, using the cache's schema to type each value.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class SemicolonFormat extends DataFormat {
	

	public final void appendRecord(DataRecord dataRecord, StringBuffer buffer) {
		// For example, timestamp 1000 with temp=21.5 gives 1000;temp;21.5 followed by CRLF.
		buffer.append(dataRecord.timestamp);
		
		// iterates over all values
		Enumeration keys = dataRecord.record.values.keys(); 
		while (keys.hasMoreElements()) {
			
			String key = (String) keys.nextElement();
			Object value = dataRecord.record.getValue(key);
			
			// encodes the pair
			buffer.append(";");
			buffer.append(key);	
			buffer.append(";");
			buffer.append(value);						
		}
		
		buffer.append("\r\n");
	}

	public final void appendRecords(Vector records, StringBuffer buffer) {
		Enumeration elements = records.elements();
		while (elements.hasMoreElements()) {
			// No separator is added here, because each appendRecord call already ends its record
			// with CRLF.
			buffer.append(toRecordString((DataRecord) elements.nextElement()));
		}
	}	
	
	/**
	 * The first token must be the numeric timestamp. The remaining tokens are consumed two at a
	 * time as key then value.
	 */
	public final DataRecord parseRecord(String recordString, CacheOwner cache) {
		// gets timestamp
		Tokenizer st = new Tokenizer(recordString, ";", (byte) 0);
		long timestamp = Long.parseLong(st.nextToken());

		// gets pairs until empty elements		
		String key, value; 
		Object parsedValue;
		
		Record record = cache.schema.newRecord();
		
		while (st.hasMoreTokens()) {
			key = st.nextToken();
			value = st.nextToken();
			// The schema converts the text for that key into its typed value before it is stored.
			parsedValue = cache.schema.parseValue(key, value);
			
			record.setValue(key, parsedValue);
		}

		// adds new value
		return cache.createRecord(timestamp, record);
	}

	
}
