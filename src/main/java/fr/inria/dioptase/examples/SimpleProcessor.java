/*
 * Runs one instance on port 5000 whose temperature producer feeds a running-average processor.
 * Here the script is parsed locally with ScriptParser and passed straight to createProcessor, with
 * the producer's cache owner as its input, so no deploy request is sent. Both schemas are printed,
 * listeners attach to both stages, and pressing enter stops the instance.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;

import unnamed.AvgCallback;
import unnamed.AvgProcessorListener;
import unnamed.AttributeType;
import unnamed.CacheOwner;
import unnamed.DioptaseInstance;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.Processor;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.ScriptParser;
import unnamed.Schema;
import unnamed.SensorModule;
import unnamed.StorageModule;

public class SimpleProcessor {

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
		Producer temperatureProducer = instance.createProducer("temperatureProducer", temperatureSensor, 2000);
		
		// create the average operator on top of the producer
		ScriptParser parser = new ScriptParser();
		CacheOwner temperatureInput = temperatureProducer.getCacheOwner();
		// The globals sum and count persist across work runs. Each run adds the number of new
		// items to count and each item's temperature to sum, then writes sum/count. Only runs that
		// have new items write, so count is at least one at the division. For example, items 20
		// and 22 give 42/2 = 21, and a later item 24 gives 66/3 = 22.
		String program = 
				"init:\t(defglobal \"sum\" 0)\t" +
				"(defglobal \"count\" 0)" +
				"work:\t(def \"diff\" (getNewItems \"" + temperatureInput.stream.getName() + "\"))\t" +
				"(if (> (size $diff) 0)\t\t" +
				"(" +
				"(set \"count\" (+ $count (size $diff)))\t\t" +
				"(foreach \"i\" $diff\t\t\t" +
				"(set \"sum\" (+ $sum (itemvalue $i \"temperature\")))\t\t" +
				")\t\t" +
				"(write (item (now) \"avg\" (/ $sum $count))))\r\n\t)\r\n";
		// The output schema is an avg stream with one real temperature attribute. The input array
		// holds only the producer's cache owner.
		Processor average = instance.createProcessor("avgProcessor",
				parser.parseProgram(program, new Schema("avg", new AttributeType("temperature", "celcius", "real"))),
				new CacheOwner[]{temperatureProducer.getCacheOwner()});

		// register callbacks
		System.out.println("============ Producer schema:");
		System.out.println(temperatureProducer.getId()+" "+temperatureProducer.getCacheOwner().schema);
		System.out.println("============ Processor schema:");
		System.out.println(average.getId()+" "+average.getCacheOwner().schema);
		System.out.println("============ Outputs (press enter to exit):");
		temperatureProducer.getListeners().addListener(new AvgProcessorListener());
		average.getListeners().addListener(new AvgCallback());
		System.in.read();
		
		instance.stop();
	}
	
}
