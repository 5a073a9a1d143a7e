package unnamed;

import java.util.Enumeration;

/**
 * Writes attributes with only their producer id, not the full producer.
 */
public final class ProducerJson {

	public static void appendProducers(Enumeration producers, StringBuffer buffer) {
		buffer.append("[");
		
		if (producers.hasMoreElements()) {
			appendProducer((Attribute) producers.nextElement(), buffer);
			
			while (producers.hasMoreElements()) {
				Attribute attribute = (Attribute) producers.nextElement();
				buffer.append(",");		
				
				appendProducer(attribute, buffer);							
			}			
		}
		
		buffer.append("]");		
	}	

	
	public static void appendProducer(Attribute producer, StringBuffer buffer) {
		buffer.append("{");
		buffer.append("\"id\": \"" + producer.id + "\",");		
		buffer.append("\"type\": " + Factory.format(producer.getType()) + ",");
		// only the producer id is written
		buffer.append("\"producer\":\"" + producer.getProducer().getId() + "\"");
		buffer.append("}");		
	}
	
}
