/*
 * Runs one instance on port 5000 whose temperature producer feeds a script task that forwards only
 * items whose temperature exceeds 10. The task is deployed through Utils as a request to the
 * instance's own port. The script text is built at run time around the producer's stream name, so
 * the producer must exist before the program string is formed. After deployment both schemas are
 * printed, listeners attach to both stages, and the instance stops once enter is pressed.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.DioptaseInstance;
import unnamed.DioptaseUrl;
import unnamed.FilterCallback;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.Processor;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.SensorModule;
import unnamed.StorageModule;
import unnamed.TemperatureFilterListener;
import unnamed.CacheOwner;

public class DynamicInterpretedTask {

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
		// This stream name is spliced into the script so that getNewItems reads this producer's
		// items.
		CacheOwner temperatureInput = temperatureProducer.getCacheOwner();
		
		// create the filter task on top of the producer
		String program = 
				"work:\t(def \"diff\" (getNewItems \"" + temperatureInput.stream.getName() + "\"))\t" +
				"(if (> (size $diff) 0)\t\t" +
				"(foreach \"i\" $diff\t\t\t" +
				"(if (> (itemvalue $i \"" + "temperature" + "\") 10)\t\t\t\t" +
				"(write $i)\r\n\t\t)\r\n\t)\r\n";
		// The producer's own schema is passed as the output schema, because the filter writes
		// input items as they are.
		Utils.deployInterpretedTask(instance, "temperatureFilter", program, temperatureProducer.getCacheOwner().schema,
				new DioptaseUrl("127.0.0.1", 5000, "temperatureProducer"));
		
		// register callbacks
		Processor filter = instance.getProcessor("temperatureFilter");
		System.out.println("============ Producer schema:");
		System.out.println(temperatureProducer.getId()+" "+temperatureProducer.getCacheOwner().schema);
		System.out.println("============ Processor schema:");
		System.out.println(filter.getId()+" "+filter.getCacheOwner().schema);
		System.out.println("============ Outputs (press enter to exit):");
		temperatureProducer.getListeners().addListener("tempCallback", new TemperatureFilterListener());
		filter.getListeners().addListener("filterCallback", new FilterCallback());
		
		System.in.read();
		
		instance.stop();
	}
	
}
