/*
 * Writes processing rules as JSON objects. It reuses SensorJsonFormat's id, bandwidth and schema
 * fields, and can optionally add the rule's logic text. appendRules joins the objects into an
 * array.
 */
package unnamed;

import java.util.Enumeration;

import org.json.JSONObject;

public final class PipelineJsonFormat {


	private SensorJsonFormat producerFormat;

	public PipelineJsonFormat() {
		this.producerFormat = new SensorJsonFormat(); 
	}
	
	
	public final void appendRules(Enumeration rules, StringBuffer buffer, boolean includeLogic) {
		buffer.append("[");
		
		if (rules.hasMoreElements()) {
			// The first rule is written without a leading comma. Each later rule gets a "," before
			// it, and an empty enumeration writes "[]".
			appendRule((Processor) rules.nextElement(), buffer, includeLogic);
			
			while (rules.hasMoreElements()) {
				Processor rule = (Processor) rules.nextElement();
				buffer.append(",");		
				
				appendRule(rule, buffer, includeLogic);							
			}			
		}
		
		buffer.append("]");		
	}
	

	public final void appendRule(Processor rule, StringBuffer buffer, boolean includeLogic) {
		buffer.append("{");
		// Same-package access to the protected field writer, so rule and producer objects share
		// their common fields.
		producerFormat.appendProducerFields(rule, buffer);		
		
		if (includeLogic) {
			// The logic text is quoted and escaped.
			buffer.append(",\"logic\":");
			// The logic is included only when the caller asks for it.
			buffer.append(JSONObject.quote(rule.getLogic().toString()));						
		}
		
		buffer.append("}");		
	}
	

}
