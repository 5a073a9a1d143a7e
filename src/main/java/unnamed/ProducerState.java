package unnamed;

/**
 * The kind of a data producer, that is the storage scheme in use.
 *
 * @see Backend
 * @see FileStorage
 */
public interface ProducerState {

	/**
	 * The number Factory.create maps to this scheme, 0 or 1.
	 */
	int kind();
}
