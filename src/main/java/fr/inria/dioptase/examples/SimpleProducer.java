/*
 * Shows the smallest setup: one instance on port 5000 with a single temperature producer. Its
 * schema is printed and its items go to a listener until enter is pressed, then the instance
 * stops. All four modules are registered even though only the sensor and producer modules are
 * used.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.DioptaseInstance;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.ProducerOutputListener;
import unnamed.SensorModule;
import unnamed.StorageModule;

public class SimpleProducer {

	public static void main(String[] args) throws IOException {
		LogWrapper.setLogLevel(LogLevel.INFO);
		
		// create and start the Dioptase instance on port 5000
		DioptaseInstance instance = DioptaseInstance.create(5000);
		instance.registerModules(
				new SensorModule(), // provides temperature sensor 
				new ProducerModule(), // provides temperature producer
				new ProcessorModule(), // provides the stream processing service
				new StorageModule());
		instance.start();
		
		// create the temperature producer
		Parameter temperatureSensor = instance.getSensors().getSensor("temperatureSensor");
		// The producer wraps the sensor parameter fetched just above, so that lookup must come
		// first.
		Producer temperatureProducer = instance.createProducer("myTemperatureProducer", temperatureSensor, 1500);
		
		System.out.println("============ Producer schema:");
		System.out.println(temperatureProducer.getCacheOwner().schema);
		System.out.println("============ Producer output (press enter to exit):");
		temperatureProducer.getListeners().addListener(new ProducerOutputListener());
		System.in.read();
		
		instance.stop();
	}
	
}
