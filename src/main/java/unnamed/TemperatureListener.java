package unnamed;

/**
 * This listener reacts to temperature updates.
 */
public final class TemperatureListener implements PageListener {

	/**
	 * Prints the temperature, in Celcius degrees.
	 */
	@Override
	public final void onEvent(CacheOwner stream, DataRecord output) {
		// The value comes from the record, while the unit comes from the stream's schema.
		System.out.println(output.timestamp + " - " + "New temperature measurement : " + output.values.get("temperature") + " degrees "
				+ stream.schema.getDescriptor("temperature").unit);
	}
}
