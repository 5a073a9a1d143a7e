/*
 * Starts one instance on port 5000, builds five producers from four sensors, and leaves them
 * running until enter is pressed. No listeners or processors are attached, so the prompt is the
 * only output printed here.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.DioptaseInstance;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.ProcessorModule;
import unnamed.ProducerModule;
import unnamed.SensorModule;
import unnamed.StorageModule;

public class Mashup {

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
		
		// get the different sensors
		Parameter temperatureSensor = instance.getSensors().getSensor("temperatureSensor");
		Parameter lightSensor = instance.getSensors().getSensor("lightSensor");
		Parameter cpuSensor = instance.getSensors().getSensor("cpuSensor");
		Parameter memorySensor = instance.getSensors().getSensor("memorySensor");

		// create some producers
		instance.createProducer("temperatureProducer1", temperatureSensor, 2000);
		instance.createProducer("temperatureProducer2", temperatureSensor, 5000);
		instance.createProducer("lightProducer", lightSensor, 2000);
		instance.createProducer("cpuProducer", cpuSensor, 5000);
		instance.createProducer("memoryProducer", memorySensor, 5000);
		
		System.out.println("Press enter to close the Dioptase instance");
		System.in.read();
		
		instance.stop();
	}
	
}
