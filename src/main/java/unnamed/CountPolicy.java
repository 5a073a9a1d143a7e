package unnamed;

/**
 * Jumping: the n oldest items go when a full window takes a new one.
 */
public final class CountPolicy extends BufferPolicy {

	/**
	 * @param n the number of oldest items that go
	 */
	public CountPolicy(int n) {
		// E.g. n 2 with width 3: a full window drops two, then holds two.
		super(n);
	}
}
