package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class UrlEncodedFormat extends DataFormat {


	/**
	 * Output is t=timestamp&key=value, e.g. "t=1000&temp=21.5"; only values are URL-encoded, keys
	 * are not.
	 */
	public final void appendRecord(DataRecord dataRecord, StringBuffer buffer) {
		buffer.append("t=");
		buffer.append(dataRecord.timestamp);
		
		// iterate over all available properties builds up the query-string
		Enumeration keys = dataRecord.record.values.keys(); 
		while (keys.hasMoreElements()) {			
			String key = (String) keys.nextElement();
			String value =  dataRecord.record.getValue(key).toString();			
						
			// adds key value-pair to query-string		
			buffer.append("&");
			buffer.append(key);	
			buffer.append("=");
			buffer.append(UrlCodec.encode(value));						
		}
	}

	public final void appendRecords(Vector records, StringBuffer buffer) {
		// serializes the first record, then the others separated by line breaks
		Enumeration recs = records.elements();
		if (recs.hasMoreElements()) {
			appendRecord((DataRecord) recs.nextElement(), buffer);
			
			while (recs.hasMoreElements()) {
				// encodes records in the buffer
				DataRecord record = (DataRecord) recs.nextElement();
				// Records are separated by CRLF, with none after the last.
				buffer.append("\r\n");
				appendRecord(record, buffer);
			}			
		}
	}	
	
	public final DataRecord parseRecord(String recordString, CacheOwner cache) throws FormatException {
		String key, value;		
		int divider;
		long timestamp = -1;
		
		// sets properties
		Record record = cache.schema.newRecord();
		
		// traverses all attributes
		Tokenizer tokenizer = new Tokenizer(recordString, "&", (byte) 0);
		while (tokenizer.hasMoreElements()) {	
			// builds up that pair to obtain the index
			String element = tokenizer.nextToken();
			divider = element.indexOf('=');				
			// Pieces without "=" or with an empty key are skipped.
			if (divider <= 0) {
				continue;
			}				

			// separates the key and its value, and assign it to table
			key = element.substring(0, divider);
			value = UrlCodec.decode(element.substring(divider + 1));
			
			
			// registers a new timestamp
			if ("t".equals(key)) {				
				// The timestamp goes into no record field, so "t" cannot be an attribute name.
				try {
					timestamp = Long.parseLong(value);
				} catch (NumberFormatException e) {
					throw new FormatException(e);
				}
			} else {
				record.setValue(key, cache.schema.parseValue(key, value));				
			}
		
		}

		// throws format exception if it has no values
		if (record.values.size() == 0) {
			// A record with only a timestamp, or nothing, is rejected.
			throw new FormatException("Missing parameter !");
		}
		
		if (timestamp == -1) {
			// Missing timestamp defaults to the current time in milliseconds.
			timestamp = System.currentTimeMillis();
		}

		// adds new value
		return cache.createRecord(timestamp, record);
	}

}
