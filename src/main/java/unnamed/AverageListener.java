package unnamed;

/**
 * This listener reacts to average temperature updates.
 */
public final class AverageListener implements PageListener {

	/**
	 * Prints the average temperature, in Celcius degrees.
	 */
	@Override
	public final void onEvent(CacheOwner engine, DataRecord event) {
		// Reads the "avg" key from both the record and the engine schema.
		System.out.println(event.timestamp + " - Average temperature : " + event.values.get("avg") + " degrees "
			+ engine.schema.getDescriptor("avg").unit);
	}
}
