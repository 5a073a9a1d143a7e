package unnamed;

/**
 * Placeholder aimed at overriding the default contents of the data streams.
 */
public final class BaseType implements ProducerState {

	/**
	 * Retrieves the placeholder type.
	 * 
	 * @return a producer kind
	 */
	public final int kind() {
		// Must match case 0 in Factory.create.
		return 0;
	}
}
