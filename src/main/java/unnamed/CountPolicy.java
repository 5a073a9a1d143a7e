package unnamed;

/**
 * Jumping: the n oldest items go when a full window takes a new one.
 */
public final class CountPolicy extends BufferPolicy {

	public CountPolicy(int n) {
		super(n);
	}
}
