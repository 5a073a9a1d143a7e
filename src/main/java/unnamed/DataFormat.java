/*
 * Abstract contract for turning DataRecords into text and back, with parsing tied to a CacheOwner
 * that supplies the schema and builds the record.
 */
package unnamed;

import java.util.Vector;

public abstract class DataFormat {


	public abstract void appendRecord(DataRecord dataRecord, StringBuffer buffer);


	/**
	 * Lets subclasses implement only appendRecord and still produce a single record as a String.
	 */
	public final String toRecordString(DataRecord dataRecord) {
		StringBuffer buffer = new StringBuffer();		
		appendRecord(dataRecord, buffer);
		return buffer.toString();
	}


	public abstract void appendRecords(Vector records, StringBuffer buffer);


	public abstract DataRecord parseRecord(String recordString,
			CacheOwner cache) throws FormatException;

	
}
