package fr.inria.dioptase.examples;

import java.util.Vector;

import unnamed.AttributeFormat;
import unnamed.AttributeJsonFormat;
import unnamed.DioptaseInstance;
import unnamed.DioptaseUrl;
import unnamed.GenericJsonFormat;
import unnamed.JsonFormat;
import unnamed.RequestBuilder;
import unnamed.Schema;

public class Utils {

	public static void deployCompiledTask(DioptaseInstance instance, String id, String operator, Vector params, DioptaseUrl... inputs){
		RequestBuilder req = new RequestBuilder(instance.getTransport(), "127.0.0.1", instance.getPort(), "/processors/new");
		req.addParameter("id", id);
		req.addParameter("operator", operator);
		Vector v = new Vector();
		for( int i = 0; i < inputs.length; i++ ){
			v.add(inputs[i]);
		}
		// A null params vector leaves the field out entirely. A non-null vector, even an empty
		// one, is serialized as a JSON array.
		if( params != null ){
			JsonFormat format = new GenericJsonFormat();
			StringBuffer buffer = new StringBuffer();
			format.appendArray(params.elements(), buffer);
			req.addParameter("params", buffer.toString());
		}
		req.addParameter("inputs", new AttributeJsonFormat().format(v));
		req.setContentType("multipart/form-data");
		req.send();
	}
	
	public static void deployInterpretedTask(DioptaseInstance instance, String id, String logic, Schema schema, DioptaseUrl... inputs){
		RequestBuilder req = new RequestBuilder(instance.getTransport(), "127.0.0.1", instance.getPort(), "/processors/new");
		req.addParameter("id", id);
		req.addParameter("logic", logic);
		AttributeFormat format = new AttributeJsonFormat();
		StringBuffer buffer = new StringBuffer();
		// The schema is serialized to JSON in a buffer so that it can be sent as a plain form
		// field beside the logic text.
		format.appendAttributes(schema, buffer);
		req.addParameter("schema", buffer.toString());
		
		Vector v = new Vector();
		for( int i = 0; i < inputs.length; i++ ){
			v.add(inputs[i]);
		}
		req.addParameter("inputs", new AttributeJsonFormat().format(v));
		
		req.setContentType("multipart/form-data");
		req.send();
	}
	
}
