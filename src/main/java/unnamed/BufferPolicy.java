package unnamed;

/**
 * Tells how many of its oldest items a full window lets go when it takes a new one.
 */
public class BufferPolicy {

	/**
	 * Sliding: the oldest item goes for each new one.
	 */
	public static final BufferPolicy plain = new BufferPolicy(1);

	/**
	 * Tumbling: every item goes before the next one is taken.
	 */
	public static final BufferPolicy batch = new BufferPolicy(Integer.MAX_VALUE);

	/**
	 * The number of items dropped at once; Buffer caps it at the number held, so MAX_VALUE empties
	 * the window.
	 */
	final int jump;

	protected BufferPolicy(int jump) {
		this.jump = jump;
	}
}
