/*
 * Writes storages as a JSON array of objects, each holding the storage's id, its type as Factory
 * formats it, and its producer's id.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Writes storages with only their producer id, not the full producer.
 */
public final class StorageJsonFormat {

	public static void appendStorages(Enumeration storages, StringBuffer buffer) {
		buffer.append("[");
		
		// The first element is written before the loop so commas fall only between elements; an
		// empty enumeration yields "[]".
		if (storages.hasMoreElements()) {
			appendStorage((StreamStorage) storages.nextElement(), buffer);
			
			while (storages.hasMoreElements()) {
				StreamStorage storage = (StreamStorage) storages.nextElement();
				buffer.append(",");		
				
				appendStorage(storage, buffer);							
			}			
		}
		
		buffer.append("]");		
	}	

	
	public static void appendStorage(StreamStorage storage, StringBuffer buffer) {
		buffer.append("{");
		buffer.append("\"id\": \"" + storage.id + "\",");		
		buffer.append("\"type\": " + Factory.format(storage.getType()) + ",");
		// only the producer id is written
		buffer.append("\"producer\":\"" + storage.getProducer().getId() + "\"");
		buffer.append("}");		
	}
	
}
