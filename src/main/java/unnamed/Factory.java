package unnamed;

/**
 * Data storage schemes, provided as a factory enlisting in turn each available method.
 */
public final class Factory {

	/**
	 * Available storage kinds
	 */
	public int[] kinds = new int[] { 0, 1 };

	/**
	 * Consumes an integer value, representing the storage type (ie. file, streaming...)
	 * and returns the corresponding storage Streams instance.
	 *
	 * @param type the storage type.
	 * @return the data Producer
	 */
	public static ProducerState create(int type) {
		switch (type) {
		case 0:
			return new BaseType();

		case 1:
			return new FileStorage();

		default:
			// Unknown kinds yield null rather than an exception, so callers must check.
			return null;
		}
	}

	/**
	 * Returns the name of a storage kind as JSON text: "Memory" for 0, "File" for 1.
	 */
	public static String format(int type) {
		return type == 0 ? "\"Memory\"" : "\"File\"";
	}
}
