package unnamed;

/**
 * This listener reacts to filtered average temperature emissions.
 */
public final class FilterListener implements PageListener {

	/**
	 * Prints a message telling that the average temperature is greater than 5 degrees.
	 */
	@Override
	public final void onEvent(CacheOwner stream, DataRecord measurement) {
		// The threshold in the message is fixed text; no value is read from the record.
		System.out.println(measurement.timestamp + " - " + "The average temperature is greater than 5 degrees");
	}
}
