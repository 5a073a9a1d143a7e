package unnamed;

/**
 * This listener reacts to average temperature updates.
 */
public final class AverageListener implements PageListener {

	/**
	 * Prints the average temperature, in Celcius degrees.
	 */
	@Override
	public final void onEvent(CacheOwner stream, DataRecord event) {
		// Reads the "avg" key from both the record and the stream schema.
		System.out.println(event.timestamp + " - Average temperature : " + event.values.get("avg") + " degrees "
			+ stream.schema.getDescriptor("avg").unit);
	}
}
