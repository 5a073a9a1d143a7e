package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The listeners of a producer, some of them named.
 */
public final class Listeners {

	private Vector listeners = new Vector();

	// names of the named listeners
	private Hashtable names = new Hashtable();

	/**
	 * Adds a listener.
	 */
	public final void addListener(PageListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Adds a listener under a name; a listener already under that name is replaced.
	 */
	public final synchronized void addListener(String name, PageListener listener) {
		// With no listener under the name this removes null, which changes nothing. The old
		// listener also goes from the unnamed list.
		removeListener((PageListener) names.get(name));
		names.put(name, listener);
		listeners.addElement(listener);
	}

	/**
	 * Removes a listener, named or not.
	 */
	public final synchronized void removeListener(PageListener listener) {
		listeners.removeElement(listener);
		// Removes one occurrence from each list; a listener added twice, or under two names, keeps
		// the other.
		names.values().remove(listener);
	}

	/**
	 * Hands an item to every listener; the processors come last, so that the listeners of a
	 * stream see an item before the items that processors derive from it.
	 */
	final void fire(CacheOwner owner, DataRecord record) {
		// Iterates over a copy, so a listener may add or remove listeners while firing; the change
		// applies from the next item.
		Vector all = (Vector) listeners.clone();
		for (int pass = 0; pass < 2; pass++) {
			for (Enumeration e = all.elements(); e.hasMoreElements();) {
				PageListener listener = (PageListener) e.nextElement();
				// Pass 0 takes every non-processor, pass 1 every processor.
				if (listener instanceof Processor == (pass == 1))
					listener.onEvent(owner, record);
			}
		}
	}
}
