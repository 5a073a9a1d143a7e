/*
 * Creates a memory storage fed by a temperature producer, using a request to the instance's own
 * /storages/new endpoint. It lets data build up for five seconds, removes the producer, then
 * prints the stored items three ways: all of them, the latest ones, and those newer than two
 * seconds. The storage is looked up by the id sent in the request, so the request must be sent
 * before getStorage. The instance stops when printing ends.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;
import java.util.Vector;

import unnamed.DioptaseInstance;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.RequestBuilder;
import unnamed.SensorModule;
import unnamed.StorageListener;
import unnamed.StorageModule;
import unnamed.StreamStorage;

public class SimpleStorage {

	public static void main(String[] args) throws IOException, InterruptedException {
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
		Producer temperatureProducer = instance.createProducer("temperatureProducer", temperatureSensor, 300);
		
		// create storage
		RequestBuilder req = new RequestBuilder(instance.getTransport(), "127.0.0.1", 5000, "/storages/new");
		req.addParameter("type", "Memory");
		req.addParameter("id", "temperatureStorage");
		// The input parameter names the producer by its id, which links the storage to that
		// producer's stream.
		req.addParameter("input", "temperatureProducer");
		req.send();
		StreamStorage storage = instance.getStorage("temperatureStorage");
		
		// get the items
		System.out.println("Please wait five seconds while the temperature producer generates data.");
		temperatureProducer.getListeners().addListener(new StorageListener());
		Thread.sleep(5000);
		instance.removeProducer("temperatureProducer");
		
		System.out.println("============ Storage content:");
		printAll(storage.getItems());
		System.out.println("============ 5 last stored items:");
		printAll(storage.getLastItems());
		System.out.println("============ items that were create within the 2 last seconds:");
		// The cutoff is the current time minus 2000 milliseconds, taken after the five-second
		// sleep and the producer's removal.
		printAll(storage.getItemsSince(System.currentTimeMillis()-2000));
		
		
		instance.stop();
	}
	
	/**
	 * Prints each element on its own line using its toString. An empty vector prints nothing.
	 */
	private static void printAll(Vector v){
		for( Object o : v ){
			System.out.println(o);
		}
	}
	
}
