package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A window over the items of a stream. It holds at most a number of items, or the items of the
 * last milliseconds, or every item; it also tells the items added and removed in the last step.
 */
public final class Buffer {

	// held items, oldest first
	private final Vector items = new Vector();

	private final Vector added = new Vector();

	private final Vector removed = new Vector();

	// items held at most, or milliseconds when timed; -1 is no bound
	private final long width;

	private final boolean timed;

	private final BufferPolicy policy;

	/**
	 * Creates an empty window.
	 * @param width the items held at most, or milliseconds when timed; -1 for no bound
	 * @param timed whether the width is a duration
	 * @param policy how a full window of items lets its oldest items go
	 */
	public Buffer(long width, boolean timed, BufferPolicy policy) {
		this.width = width;
		this.timed = timed;
		this.policy = policy;
	}

	/**
	 * Starts a step with the new items of a stream, null for none: the items added and removed
	 * before are forgotten, and a time window lets go of the items older than its width.
	 */
	public final synchronized void feed(Vector records) {
		// The added and removed lists hold only this step's changes; getItems reads them until the
		// next feed.
		added.removeAllElements();
		removed.removeAllElements();
		// Null records add nothing, but a time window still drops its old items below.
		for (int i = 0; records != null && i < records.size(); i++) {
			add((DataRecord) records.elementAt(i));
		}
		// E.g. width 1000 fed at 5000 ms drops items stamped before 4000. The loop stops at the
		// first younger item, so it relies on items held oldest first.
		long oldest = System.currentTimeMillis() - width;
		while (timed && !items.isEmpty() && ((DataRecord) items.firstElement()).timestamp < oldest) {
			removed.addElement(items.remove(0));
		}
	}

	/**
	 * Takes an item; a full window first lets its oldest items go as its policy says.
	 *
	 * @return false if the window holds no item at all (a width of 0)
	 */
	public final synchronized boolean add(DataRecord record) {
		// A width of 0 holds nothing, and the item is not counted as added.
		if (!timed && width == 0)
			return false;
		// E.g. width 3 holding 3: the plain policy drops one and then holds 3, the batch policy
		// drops all three and then holds 1. Time windows and unbounded ones never drop here.
		if (!timed && width > 0 && items.size() >= width) {
			for (int i = Math.min(policy.jump, items.size()); i > 0; i--) {
				removed.addElement(items.remove(0));
			}
		}
		items.addElement(record);
		added.addElement(record);
		return true;
	}

	/**
	 * Returns the items removed in the last step, or else those added, as values.
	 */
	public final synchronized Vector getItems(boolean removedItems) {
		Vector values = new Vector();
		for (Enumeration e = (removedItems ? removed : added).elements(); e.hasMoreElements();) {
			// Each item is wrapped in a Value, so callers get a fresh vector each time.
			values.addElement(new Value((DataRecord) e.nextElement()));
		}
		return values;
	}

	/**
	 * Returns the held item at an index, the oldest at 0.
	 */
	public final synchronized DataRecord get(int index) {
		return (DataRecord) items.elementAt(index);
	}

	/**
	 * Tells whether the window holds an item.
	 */
	public final synchronized boolean contains(DataRecord record) {
		return items.contains(record);
	}

	/**
	 * Lets every held item go; they count as removed in this step.
	 */
	public final synchronized void clear() {
		// Items added in this step stay in the added list as well.
		removed.addAll(items);
		items.removeAllElements();
	}

	/**
	 * Tells whether a window of a number of items holds that number.
	 */
	public final synchronized boolean isFull() {
		// A width of -1 is never full, a width of 0 is always full, and a time window never counts
		// as full.
		return !timed && width >= 0 && items.size() >= width;
	}

	/**
	 * Returns the number of items held.
	 */
	public final synchronized int height() {
		return items.size();
	}

	/**
	 * Returns the bound: items held at most, or milliseconds for a time window; -1 for none.
	 */
	public final long width() {
		return width;
	}
}
