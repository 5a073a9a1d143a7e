/*
 * Starts one instance on port 5000 and queries its metadata endpoints through the instance's own
 * transport, printing each response body after Util.formatJson. Sensors, actuators, operators,
 * base instructions and properties are all read before any processor exists. Then an average
 * processor over the producer and a count processor over that average are created in code, and
 * only after that is the running schema queried. The instance stops right after the last query,
 * with no wait for input.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.AverageAggregator;
import unnamed.CountAggregator;
import unnamed.CacheOwner;
import unnamed.DioptaseInstance;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.Processor;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.RequestBuilder;
import unnamed.SensorModule;
import unnamed.StorageModule;
import unnamed.Util;

public class MetadataServices {

	public static void main(String[] args) throws IOException {
		LogWrapper.setLogLevel(LogLevel.INFO);
		
		// create the Dioptase instance on port 5000
		DioptaseInstance instance = DioptaseInstance.create(5000);
		instance.registerModules(
				new SensorModule(), // provides temperature sensor 
				new ProducerModule(), // provides temperature producer
				new ProcessorModule(), // provides the stream processing service
				new StorageModule());
		instance.start();
		
		// create the temperature producer
		Parameter temperatureSensor = instance.getSensors().getSensor("temperatureSensor");
		Producer temperatureProducer = instance.createProducer("temperatureProducer", temperatureSensor, 1500);
		
		// get the metadata
		String body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/sensors").send().response.getBody();
		System.out.println("============ sensors:\n" + Util.formatJson(body,""));
		
		body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/actuators").send().response.getBody();
		System.out.println("============ actuators:\n" + Util.formatJson(body,""));
		
		body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/operators").send().response.getBody();
		System.out.println("============ operators:\n" + Util.formatJson(body,""));
		
		body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/base-instructions").send().response.getBody();
		System.out.println("============ instructions:\n" + Util.formatJson(body,""));
		
		body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/properties").send().response.getBody();
		System.out.println("============ properties:\n" + Util.formatJson(body,""));
		
		// processor1 averages the temperature attribute of the producer's stream. processor2
		// counts the items that processor1 emits, so its input is processor1's cache owner, not
		// the producer's.
		Processor processor1 = instance.createProcessor("processor1", new AverageAggregator("temperature"), new CacheOwner[]{temperatureProducer.getCacheOwner()});
		Processor processor2 = instance.createProcessor("processor2", new CountAggregator(), new CacheOwner[]{processor1.getCacheOwner()});
		
		// This query runs only after both processors have been created.
		body = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/thing/running-schema").send().response.getBody();
		System.out.println("============ schema:\n" + Util.formatJson(body,""));
		
		instance.stop();
	}
	
}
