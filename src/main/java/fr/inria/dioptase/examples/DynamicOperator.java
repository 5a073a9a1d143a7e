/*
 * Runs one instance on port 5000 with a temperature producer and puts the Count operator on top of
 * it. The operator is deployed through a request to the instance itself rather than built in code.
 * Passing null parameters makes Utils leave out the params field. The processor is fetched by id
 * only after the deploy request is sent. Its schema is printed beside the producer's, listeners
 * are added to both, and the instance stops after enter is pressed.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.CountCallback;
import unnamed.CountProducerListener;
import unnamed.DioptaseInstance;
import unnamed.DioptaseUrl;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.Processor;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.SensorModule;
import unnamed.StorageModule;

public class DynamicOperator {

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
		
		// create the count operator on top of the producer
		Utils.deployCompiledTask(instance, "temperatureCount", "Count", null, new DioptaseUrl("127.0.0.1", 5000, "temperatureProducer"));
		
		// register callbacks
		Processor count = instance.getProcessor("temperatureCount");
		System.out.println("============ Producer schema:");
		System.out.println(temperatureProducer.getId()+" "+temperatureProducer.getCacheOwner().schema);
		System.out.println("============ Processor schema:");
		System.out.println(count.getId()+" "+count.getCacheOwner().schema);
		System.out.println("============ Outputs (press enter to exit):");
		temperatureProducer.getListeners().addListener("tempCallback", new CountProducerListener());
		count.getListeners().addListener("countCallback", new CountCallback());
		
		System.in.read();
		
		instance.stop();
	}
	
}
