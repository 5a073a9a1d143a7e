package unnamed;

import java.io.IOException;
import java.util.Hashtable;

/**
 * A distributed device client. Individual instances are registered thanks to a static identifier so that they
 * can be shut down when needed.
 */
public final class DioptaseInstance {

	// logger
	private static final LogWrapper log = LogWrapper.getLogger(DioptaseInstance.class);

	// internal engine
	private final WebUtil engine;

	// whether the middleware is running
	private boolean started = false;

	/**
	 * Private constructor, avoiding multi-instantiation for a given id.
	 *
	 * @param id the instance id
	 */
	private DioptaseInstance(int id) {
        // The engine keeps the id, which getPort returns.
        this.engine = new WebUtil(id);
    }

	/**
	 * Initializes the middleware drivers, if not done yet, and creates the web server.
	 * 
	 * @throws IOException if the middleware instance faces a problem during startup
	 * @see WebServer
	 */
	public final synchronized void registerModules(SensorModule sensors, ProducerModule producers, ProcessorModule processors, StorageModule storages) throws IOException {
		// engine.initialized marks drivers as set up, so a repeated registerModules reuses the same drivers.
		if (!engine.initialized) {
			engine.driver = new Drivers();
			engine.driver.sensorDriver = new SensorDriver();
			engine.driver.catalog = new DeviceRegistry();
			engine.driver.factory = new Factory();
			new DriverSetup();
			engine.initialized = true;
		}
		// The web server is replaced on every call, even when the drivers already exist.
		this.engine.server = new WebServer(this.engine, this.engine.id, (byte) 0);
	}

	/**
	 * Launches the sub-processes.
	 * 
	 * @see WebServer
	 * @see StreamManager
	 */
	public final synchronized void start() {
		// A second start only logs a warning and leaves the running services alone.
		if (started) {
			log.warn("Middleware already started ! Do nothing...");
			return;
		}

		try {
			// keeps the IOException handler below reachable for the compiler
			if (false) {
				throw (IOException) null;
			}

			// start requires registerModules first; without it an Error is thrown.
			if (engine.initialized) {
				// device discovery
				DeviceCatalog catalog = engine.driver.catalog;
				Factory factory = engine.driver.factory;
				Parameter[] sensors = catalog.getSensors();
				NamedProperties[] actuators = catalog.getActuators();
				int[] kinds = factory.kinds;
				Hashtable properties = catalog.getProperties();
				Monitor monitor = catalog.getMonitor();
				monitor.refresh();
				new DeviceProbe();

				// A fresh device model is built from the catalog on every successful start.
				Device model = new Device();
				for (int i = 0; i < sensors.length; i++) {
					model.sensors.addElement(sensors[i]);
				}
				for (int i = 0; i < actuators.length; i++) {
					model.actuators.addElement(actuators[i]);
				}
				WebUtil.putAllEntries(model.others, properties);
				model.storages = kinds;
				engine.device = model;

				log.info("Discovered " + engine.getDevice().sensors.size() + " sensors" );
				log.info("Discovered " + engine.getDevice().actuators.size() + " actuators");

				// endpoint reference
				engine.callbacks = new CallbackEndpoint();
				// /hooks goes onto the web server directly rather than through addListener.
				engine.server.registerService("/hooks", engine.callbacks);

				// components services
				engine.addListener("/components", new ComponentsHandler(engine, new PipelineJsonFormat(), new SensorJsonFormat(), new StorageJsonFormat()));

				SensorJsonFormat producerFormat = new SensorJsonFormat();
				engine.addListener("/producers/new", new ProducerNewHandler(engine));
				engine.addListener("/producers/remove", new ProducerRemoveHandler(engine));
				engine.addListener("/producers", new ProducersHandler(producerFormat, engine));

				AttributeJsonFormat attributeFormat = new AttributeJsonFormat();
				PipelineJsonFormat pipelineFormat = new PipelineJsonFormat();
				GenericJsonFormat processorFormat = new GenericJsonFormat();
				engine.addListener("/processors/new", new ProcessorNewHandler(attributeFormat, engine, processorFormat));
				engine.addListener("/processors/remove", new ProcessorRemoveHandler(engine));
				engine.addListener("/processors", new ProcessorsHandler(pipelineFormat, engine));
				engine.addListener("/processors/history", new ProcessorHistoryHandler(engine));

				engine.addListener("/streams", new StreamsHandler(engine));

				StorageJsonFormat storageFormat = new StorageJsonFormat();
				engine.addListener("/storages/new", new StorageNewHandler(engine));
				engine.addListener("/storages/remove", new StorageRemoveHandler(engine));
				engine.addListener("/storages", new StoragesHandler(storageFormat, engine));
				engine.addListener("/storages/data", new StorageDataHandler(engine));

				// service description
				GenericJsonFormat thingFormat = new GenericJsonFormat();
				ServiceJsonWriter serviceWriter = new ServiceJsonWriter();
				BaseInstructionsHandler baseInstructionsHandler = new BaseInstructionsHandler(thingFormat);// resource description
				OperatorsHandler operatorsHandler = new OperatorsHandler(thingFormat);// static operator list
				SensorsHandler sensorsHandler = new SensorsHandler(engine, serviceWriter);// measurements list
				ActuatorsHandler actuatorsHandler = new ActuatorsHandler(engine, serviceWriter);// actuators list
				PropertiesHandler propertiesHandler = new PropertiesHandler(engine, serviceWriter);// properties handler
				MetadataHandler metadataHandler = new MetadataHandler();// resource metadata
				RunningSchemaHandler runningSchemaHandler = new RunningSchemaHandler(engine, thingFormat);// running operators list
				engine.addListener("/thing/properties", propertiesHandler);
				engine.addListener("/thing/sensors", sensorsHandler);
				engine.addListener("/thing/actuators", actuatorsHandler);
				engine.addListener("/thing/base-instructions", baseInstructionsHandler);
				engine.addListener("/thing/operators", operatorsHandler);
				engine.addListener("/thing/running-schema", runningSchemaHandler);
				engine.addListener("/thing/metadata", metadataHandler);

				// All handlers are added before the server starts listening.
				engine.server.start();
				// The stream manager is named after the instance id.
				engine.streams = new StreamManager(Integer.toString(engine.id));
				engine.streams.start();

				log.info("Middleware started");

				// Set only after every step above finished, so a failure leaves the instance
				// marked as not started.
				started = true;
			} else {
				throw new Error("Drivers are not initialized !");
			}
		} catch (IOException exception) {
			log.error("Middleware crashed : " + exception);
			exception.printStackTrace();
			// IOException is turned into an Error, so callers see no checked exception.
			throw new Error("Middleware crashed : " + exception);
		}
	}

	/**
	 * Stops the middleware activities, like thread pooling and network monitoring.
	 * 
	 * @see WebServer
	 * @see StreamManager
	 */
	public final synchronized void stop() {
		if (started) {
			// Producers, processors and storages stop first, then the stream manager, then the web
			// server.
			engine.removeAll();
			engine.streams.stop();
			engine.server.shutdown();
			started = false;
			// Dropping the registry entry lets create build a new instance for this id later.
			unregister(new Integer(engine.id));
			log.info("Middleware shutdown");
		} else {
			log.warn("Middleware already shutdown !");
		}
	}

	/**
	 * Declares a new listener.
	 *
	 * @see WebUtil#createProducer
	 */
	public final SensorProducer createProducer(String id, Parameter sensor, long period) {
		return engine.createProducer(id, sensor, period);
	}

	/**
	 * Declares a new function.
	 *
	 * @see WebUtil#createProcessor
	 */
	public final Processor createProcessor(String id, ProgramContract logic, CacheOwner[] inputs) {
		return engine.createProcessor(id, logic, inputs);
	}

	/**
	 * Retrieves a running function.
	 *
	 * @see WebUtil#getProcessor
	 */
	public final Processor getProcessor(String id) {
		return engine.getProcessor(id);
	}

	/**
	 * Retrieves a storage.
	 *
	 * @see WebUtil#getStorage
	 */
	public final StreamStorage getStorage(String id) {
		return engine.getStorage(id);
	}

	/**
	 * Invalidates a declared component.
	 *
	 * @see WebUtil#remove
	 */
	public final void removeProducer(String id) {
		engine.remove(id);
	}

	/**
	 * Returns this instance's Rest engine.
	 * 
	 * @see WebUtil
	 */
	public final WebUtil getEngine() {
		return engine;
	}

	/**
	 * Returns the device model, that is the list of its atomic quantitative parameters as well as its property schema.
	 * 
	 * @return the device model
	 * @see Device
	 */
	public final Device getModel() {
		return engine.getDevice();
	}

	/**
	 * Returns the device's sensors, to be looked up by name once the instance is started.
	 *
	 * @return the device model
	 */
	public final Device getSensors() {
		return engine.getDevice();
	}

	/**
	 * Returns a new, not yet connected channel for one request to an instance.
	 *
	 * @return the channel a {@link RequestBuilder} connects with
	 */
	public final SocketConnection getTransport() {
		return new PlainSocket();
	}

	/**
	 * Returns the instance's id, the port it serves.
	 * 
	 * @return the instance id, always unique within a single Java VM.
	 */
	public final int getPort() {
		// The same value that was passed to create.
		return engine.id;
	}

	/**
	 * Keyed by Integer id and touched only by static synchronized methods.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Retrieves an instance thanks to an instance id.
	 *
	 * @param id an unique identifier
	 * @return the instance
	 */
	public static synchronized DioptaseInstance create(int id) {
		DioptaseInstance instance;
		Integer integer = new Integer(id);

		// Lookup and insert happen under the class lock, so one id never gets two instances.
		if ((instance = (DioptaseInstance) instances.get(integer)) == null) {
			instance = new DioptaseInstance(id);
			instances.put(integer, instance);
		}

		return instance;
	}

	/**
	 * Removes a Rest engine.
	 * 
	 * @param id the instance to delete
	 */
	private static synchronized void unregister(Integer id) {
		instances.remove(id);
	}
}
