package unnamed;

/**
 * Values that can be ordered against one another.
 */
public interface Ordered {

	/**
	 * Returns a negative number, zero or a positive number when this is less than, equal to or
	 * greater than the other.
	 */
	int compareTo(Object other);
}
