/*
 * Builds a five-node stream pipeline in one process, with every node on local port 5000+i running
 * the same four modules. Node 0 produces temperature items. Nodes 1 and 2 run compiled Sum and
 * Count tasks that read from node 0 by URL. Node 3 runs a script that divides the latest sum by
 * the latest count. Node 4 runs a script that passes on averages above 5. Each task is deployed
 * after the task it reads from, and each processor is looked up by id only after its deploy
 * request has been sent.
 */
package fr.inria.dioptase.examples;

import java.io.IOException;
import java.util.Vector;

import unnamed.AverageListener;
import unnamed.AttributeType;
import unnamed.CacheOwner;
import unnamed.DioptaseInstance;
import unnamed.DioptaseUrl;
import unnamed.FilterListener;
import unnamed.LogLevel;
import unnamed.LogWrapper;
import unnamed.Parameter;
import unnamed.Processor;
import unnamed.ProcessorModule;
import unnamed.Producer;
import unnamed.ProducerModule;
import unnamed.Schema;
import unnamed.SensorModule;
import unnamed.StorageModule;
import unnamed.TemperatureListener;

public class DistributedComputation {

	public static void main(String[] args) throws IOException {
		LogWrapper.setLogLevel(LogLevel.INFO);
		
		/* create and start 5 Dioptase instances on different ports */
		DioptaseInstance[] instance = new DioptaseInstance[5];
		for( int i = 0; i < instance.length; i++ ){
			// Port 5000+i gives 5000 to 5004. Every DioptaseUrl below hard-codes these same ports,
			// so changing the base here cuts every input link.
			instance[i] = DioptaseInstance.create(5000+i);
			instance[i].registerModules(
					new SensorModule(),
					new ProducerModule(),
					new ProcessorModule(),
					new StorageModule());
			instance[i].start();
		}
		
		/* create the temperature producer on port 5000 */
		Parameter temperatureSensor = instance[0].getSensors().getSensor("temperatureSensor");
		// The id "temperatureProducer" is the name that the URLs for nodes 1 and 2 point to on
		// port 5000.
		Producer temperatureProducer = instance[0].createProducer("temperatureProducer", temperatureSensor, 2000);
		
		/* create the sum aggregator task on port 5001 */
		Vector params = new Vector();
		// Sum gets one parameter, the attribute it adds up. Count at the next step gets null, so
		// Utils sends no params field for it.
		params.add("temperature");
		Utils.deployCompiledTask(instance[1], "temperatureSum", "Sum", params, new DioptaseUrl("127.0.0.1", 5000, "temperatureProducer"));
		
		/* create the count aggregator on port 5002 */
		Utils.deployCompiledTask(instance[2], "temperatureCount", "Count", null, new DioptaseUrl("127.0.0.1", 5000, "temperatureProducer"));
		
		/* create the average operator on top of the two previous tasks on port 5003 */
		Processor sum = instance[1].getProcessor("temperatureSum");
		Processor count = instance[2].getProcessor("temperatureCount");
		DioptaseInstance average_instance = instance[3];
		// The cache owners supply the stream names that the script reads with getNewItems. The
		// URLs at the end of the call name the same tasks by port and id.
		CacheOwner input_op_1 = sum.getCacheOwner();
		CacheOwner input_op_2 = count.getCacheOwner();
		// The script keeps the most recent sum and count in globals and updates each from the
		// first new item of its stream. It writes an avg item only once lastcount is above 0, so a
		// sum that arrives before any count writes nothing. For example, lastsum 60 and lastcount
		// 3 give avg 20.
		Utils.deployInterpretedTask(average_instance, "temperatureAvg",
			"init:\t(defglobal \"lastsum\" 0)\t(defglobal \"lastcount\" 0)" +
			"work:\t(def \"diffsum\" (getNewItems \"" + input_op_1.stream.getName() + "\"))\t" +
			"(def \"diffcount\" (getNewItems \"" + input_op_2.stream.getName() + "\"))" +
			"\t(if (> (size $diffsum) 0)\t\t" +
			"(set \"lastsum\" (itemvalue (sub $diffsum 0) \"sum\"))\t)" +
			"\t(if (> (size $diffcount) 0)" +
			"\t\t(set \"lastcount\" (itemvalue (sub $diffcount 0) \"count\"))\t)" +
			"\t(if (> $lastcount 0)" +
			"\t\t(write (item (now) \"avg\" (/ $lastsum $lastcount)))\t)\r\n",
			new Schema("avg", new AttributeType("temperature", "celcius", "real")), new DioptaseUrl("127.0.0.1", 5001, "temperatureSum"),
			new DioptaseUrl("127.0.0.1", 5002, "temperatureCount"));
		
		/* create the filter processor on top of the average processor on port 5004 */
		Processor average = instance[3].getProcessor("temperatureAvg");
		DioptaseInstance filter_instance = instance[4];
		CacheOwner input_average = average.getCacheOwner();
		// Each new avg item is tested on its own and written only if its avg is strictly above 5.
		// One batch may therefore pass some items and drop others.
		Utils.deployInterpretedTask(filter_instance,"temperatureFilter",
				"work:\t(def \"diff\" (getNewItems \"" + input_average.stream.getName() + "\"))\t" +
						"(if (> (size $diff) 0)\t\t" +
						"(foreach \"i\" $diff\t\t\t" +
						"(if (> (itemvalue $i \"" + "avg" + "\") 5)\t\t\t\t" +
						"(write $i)\r\n\t\t)\r\n\t)\r\n", new Schema("temperature", new AttributeType("temperature", "celcius", "real")),
						new DioptaseUrl("127.0.0.1", 5003, "temperatureAvg"));
		
		
		/* register callbacks */
		Processor filter = instance[4].getProcessor("temperatureFilter");
		System.out.println("============ Outputs (press enter to exit):");
		// Listeners go on the raw producer, the average and the filter output, but not on the sum
		// or count stages.
		temperatureProducer.getListeners().addListener("tempCallback", new TemperatureListener());
		average.getListeners().addListener("tempCallback", new AverageListener());
		filter.getListeners().addListener("tempCallback", new FilterListener());
		// Blocks until a byte arrives on standard input, such as the enter key. The instances keep
		// running while it waits.
		System.in.read();
		
		/* stop the Dioptase instances */
		for( int i = 0; i < instance.length; i++ ){
			instance[i].stop();
		}
	}
	
}
