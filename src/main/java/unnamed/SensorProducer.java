package unnamed;

/**
 * A sensor producer: samples its sensor every period and emits each value as an item.
 */
public final class SensorProducer extends Producer implements Runnable {

	private final Parameter sensor;

	private final long period;

	private final Thread sampler = new Thread(this);

	/**
	 * Volatile so the sampler thread sees the write made by stop.
	 */
	private volatile boolean running = true;

	/**
	 * Creates the producer and starts sampling.
	 *
	 * @param period the sampling period in milliseconds
	 */
	public SensorProducer(String id, Parameter sensor, long period) {
		// The sensor's datatype is the name of the only attribute of the stream.
		super(id, new Schema(sensor.descriptor.datatype, sensor.descriptor));
		this.sensor = sensor;
		this.period = period;
		sampler.setName("producer " + id);
		// Sampling starts inside the constructor, so items can be emitted before the caller holds
		// the producer.
		sampler.start();
	}

	/**
	 * Returns the sampled sensor.
	 */
	public final Parameter getSensor() {
		return sensor;
	}

	/**
	 * Returns the sampling period in milliseconds.
	 */
	public final long getSamplePeriod() {
		return period;
	}

	public final void run() {
		while (running) {
			add(getCacheOwner().newEventWithValue(System.currentTimeMillis(), sensor.descriptor.datatype,
					sensor.getValue()));
			try {
				// The period is the pause between samples, so each cycle also includes the time
				// spent reading and emitting.
				Thread.sleep(period);
			} catch (InterruptedException e) {
				// stop was called
			}
		}
	}

	/**
	 * Stops sampling.
	 */
	public final void stop() {
		running = false;
		// The interrupt cuts a sleep short, so stop takes effect without waiting out a full
		// period.
		sampler.interrupt();
	}
}
