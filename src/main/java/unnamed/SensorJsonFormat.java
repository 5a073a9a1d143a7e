/*
 * Writes producers as JSON objects holding id, bandwidth and schema fields plus type-specific
 * fields. Sink producers are skipped entirely. The shared fields come from appendProducerFields,
 * which PipelineJsonFormat also calls. parseProducer reads an object back into SensorInfo, using
 * AttributeJsonFormat.buildAttributes for the schema.
 */
package unnamed;

import java.util.Enumeration;

public final class SensorJsonFormat extends SensorFormat {

	private AttributeJsonFormat attributeFormat;
	
	public SensorJsonFormat() {
		this.attributeFormat = new AttributeJsonFormat();
	}
	
	public final void appendArray(Enumeration producers, StringBuffer buffer) {
		buffer.append("[");
		
		if (producers.hasMoreElements()) {
			appendProducer((Producer) producers.nextElement(), buffer);
			
			while (producers.hasMoreElements()) {
				Producer producer = (Producer) producers.nextElement();
				// The comma is skipped for sinks and while the buffer still ends in "[". For
				// example, a sink, then A, then B gives [{A},{B}]: the sink writes nothing, A
				// finds "[" and gets no comma, and B gets one.
				if (!(producer instanceof SinkProducer) && buffer.charAt(buffer.length() - 1) != '[') buffer.append(",");		
				
				appendProducer(producer, buffer);							
			}			
		}
		
		buffer.append("]");		
	}
	

	public final void appendProducer(Producer producer, StringBuffer buffer) {
		if (producer instanceof SinkProducer) {
			// Sink producers write nothing, and appendArray writes no comma for them.
			return;
		}
			
		buffer.append("{");
		appendProducerFields(producer, buffer);		
		buffer.append(",");
		
		// A SensorProducer adds its name and sample period. A Processor adds only its type.
		if (producer instanceof SensorProducer) {			
			buffer.append("\"producer-type\":\"SensorProducer\",");
			buffer.append("\"sensor-name\":\"" + ((SensorProducer) producer).getSensor().name + "\",");
			buffer.append("\"sample-period\":" + ((SensorProducer) producer).getSamplePeriod());
		} else if (producer instanceof Processor) {
			buffer.append("\"producer-type\": \"Processor\"");
		}
		
		buffer.append("}");		
	}

	protected final void appendProducerFields(Producer producer, StringBuffer buffer) {
		buffer.append("\"id\":\"" + producer.getId() + "\",");
		// The key is spelled "bandwith", and parseProducerObject reads the same spelling, so the
		// writer and reader must change together.
		buffer.append("\"bandwith\":" + producer.getStatistics().getBandwidth() + ",");		
		buffer.append("\"schema\":");
		attributeFormat.appendAttributes(producer.getCacheOwner().schema, buffer);		
	}		
	
	public final SensorInfo parseProducer(String serviceResult) throws FormatException {
		try {
			JsonObject json = new JsonObject(serviceResult);
			return parseProducerObject(json);		
		} catch (JsonException e) {
			throw new FormatException(e);
		}
	}

	
	private SensorInfo parseProducerObject(JsonObject jobject) throws FormatException {
		try {
			SensorInfo info = new SensorInfo();
			// The id is read but not kept in the SensorInfo.
			jobject.getString("id");		
			info.bandwidth = jobject.getDouble("bandwith");
			// The schema must be a JSON array of attribute objects, in the layout written by
			// appendAttributes.
			info.schema = attributeFormat.buildAttributes(jobject.getArray("schema"));
			
			return info;									
		} catch (JsonException e) {
			throw new FormatException(e);
		}		
	}	

}
