/*
 * Writes a device description as JSON. The description holds a sensors array, an actuators array
 * with their services and parameters, a list of storage type names, and a free-form "others"
 * object. Sections are written only when non-empty, and appendDevice trims the trailing comma so
 * the last written section closes the object cleanly. Parameter lists reuse AttributeJsonFormat,
 * and "others" is written by GenericJsonFormat.
 */
package unnamed;

import java.util.Enumeration;

public final class ServiceJsonWriter {

	private AttributeJsonFormat attributeFormat;
	private GenericJsonFormat genericFormat;	
		
	public ServiceJsonWriter() {
		this.attributeFormat = new AttributeJsonFormat();
		this.genericFormat = new GenericJsonFormat();		
	}
	
	/*
	  [
	    {
	      "name": "temp", 
	      "type": {
	        "datatype": "float", 
	        "unit": "m", 
	        "representation": ""
	      }
	    }
	  ]
	*/
	public final void appendSensors(Enumeration sensors, StringBuffer buffer) {
		// An empty enumeration writes "[]". Otherwise elements are separated by "," with no
		// trailing comma.
		buffer.append("[");
		
		if (sensors.hasMoreElements()) {
			appendSensor((Parameter) sensors.nextElement(), buffer);
			
			while (sensors.hasMoreElements()) {
				buffer.append(",");						
				appendSensor((Parameter) sensors.nextElement(), buffer);							
			}			
		}
		
		buffer.append("]");		
	}
	

	public final void appendActuators(Enumeration actuators, StringBuffer buffer) {
		buffer.append("[");
		
		if (actuators.hasMoreElements()) {
			appendActuator((NamedProperties) actuators.nextElement(), buffer);
			
			while (actuators.hasMoreElements()) {
				buffer.append(",");						
				appendActuator((NamedProperties) actuators.nextElement(), buffer);							
			}			
		}
		
		buffer.append("]");		
	}	
		
	/**
	 * Writes the present sections, separated by commas.
	 */
	public final void appendDevice(Device device, StringBuffer buffer) {
		// Every section before "others" ends with a comma, on the assumption that another section
		// follows.
		buffer.append("{");
		
		if (device.sensors.size() > 0) {
			buffer.append("\"sensors\":");
			appendSensors(device.sensors.elements(), buffer);
			buffer.append(",");
		} 
		
		if (device.actuators.size() > 0) {
			buffer.append("\"actuators\":");
			appendActuators(device.actuators.elements(), buffer);
			buffer.append(",");
		}
		
		// Each int storage type is turned into text by Factory.format and written unquoted,
		// separated by commas.
		if (device.storages.length > 0) {
			buffer.append("\"storages\": ");
			// writes the storage types as a list
			int[] storages = device.storages;
			buffer.append("[");
			if (storages.length > 0) {
				buffer.append(Factory.format(storages[0]));
				for (int i = 1; i < storages.length; i++) {
					buffer.append(",");
					buffer.append(Factory.format(storages[i]));
				}
			}
			buffer.append("]");
			buffer.append(",");
		} 

		// When "others" is present it is the last section and needs no comma. Otherwise the
		// dangling comma is removed. For example, a device with only sensors goes from
		// {"sensors":[...], to {"sensors":[...]}, and an empty device ends in "{", so nothing is
		// removed and it becomes {}.
		if (device.others.size() > 0) {
			buffer.append("\"others\":");
			genericFormat.appendObject(device.others, buffer);
		} else if (buffer.charAt(buffer.length() - 1) == ',') {
			buffer.setLength(buffer.length() - 1);
		}
				
		buffer.append("}");
	}	
	
	
	//-------------------------------
	// inner structure writers
	//-------------------------------

	private void appendSensor(Parameter parameter, StringBuffer buffer) {
		buffer.append("{");
		
		buffer.append("\"name\":\"" + parameter.name + "\",");
		buffer.append("\"type\":");		
		AttributeType descriptor = parameter.descriptor;
		buffer.append("{");
		buffer.append("\"datatype\":\"" + descriptor.datatype + "\",");
		buffer.append("\"unit\":\"" + descriptor.unit + "\",");
		buffer.append("\"representation\":\"" + descriptor.representation + "\"");
		buffer.append("}");
		
		buffer.append("}");		
	}
	

	private void appendActuator(NamedProperties actuator, StringBuffer buffer) {
		buffer.append("{");
	
		// The actuator name is quoted without escaping. "services" appears only when the actuator
		// has at least one property, and each property must be a NamedSchema.
		buffer.append("\"name\":\"" + actuator.name + "\"");		
		
		Enumeration services = actuator.properties.elements();
		if (services.hasMoreElements()) {
			buffer.append(",");
			buffer.append("\"services\":[");
			
			appendService((NamedSchema) services.nextElement(), buffer);
			
			while (services.hasMoreElements()) {
				buffer.append(",");						
				appendService((NamedSchema) services.nextElement(), buffer);							
			}
			buffer.append("]");
		} 

		buffer.append("}");		
	}	

	
	private void appendService(NamedSchema service, StringBuffer buffer) {
		buffer.append("{");
	
		buffer.append("\"name\":\"" + service.name + "\"");		
		
		// Parameter order follows the Hashtable key enumeration. A service with no entries is
		// written with its name only.
		Enumeration params = service.entries.keys();
		if (params.hasMoreElements()) {
			buffer.append(",");
			buffer.append("\"params\":[");
			
			String param = (String) params.nextElement();
			// Static method called through the instance field, so each parameter is written in the
			// same layout as a schema attribute.
			attributeFormat.appendAttribute(param, service.getDescriptor(param), buffer);
			
			while (params.hasMoreElements()) {
				buffer.append(",");						
				param = (String) params.nextElement();
				attributeFormat.appendAttribute(param, service.getDescriptor(param), buffer);				
			}
			buffer.append("]");
		} 

		buffer.append("}");		
	}


}
