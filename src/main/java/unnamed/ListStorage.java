package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An in-memory storage aimed at storing enumerable elements.
 */
public final class ListStorage implements Storage {

	/**
	 * Vector synchronizes each call, and its enumerations are not fail-fast, so they can see later
	 * changes.
	 */
	private Vector items;

	/**
	 * Constructor.
	 */
	public ListStorage() {
		items = new Vector();
	}

	/**
	 * Constructor, use it when the amount of elements is known in advance.
	 * 
	 * @param capacity the capacity of this collection
	 */
	public ListStorage(int capacity) {
		// A negative capacity throws IllegalArgumentException.
		items = new Vector(capacity);
	}

	/**
	 * Removes all the elements contained in this storage.
	 */
	@Override
	public final void clear() {
		items.clear();
	}

	/**
	 * Retrieves the number of stored elements.
	 * 
	 * @return the number of elements
	 */
	@Override
	public final int size() {
		return items.size();
	}

	/**
	 * Sequentially retrieves all the elements stored.
	 * 
	 * @return an enumeration containing the elements
	 */
	@Override
	public final Enumeration elements() {
		return items.elements();
	}

	/**
	 * Adds a new element to this storage.
	 * 
	 * @param element the element to add
	 */
	@Override
	public final void add(Object element) {
		items.add(element);
	}

	/**
	 * Removes an element from its index.
	 * 
	 * @param idx the index
	 */
	@Override
	public final void removeAt(int idx) {
		// Later elements shift left; an index outside 0..size()-1 throws
		// ArrayIndexOutOfBoundsException.
		items.remove(idx);
	}

	/**
	 * Inserts an element at the first position.
	 */
	@Override
	public final void addFirst(Object element) {
		// Every existing element shifts right, so the cost grows with size().
		items.insertElementAt(element, 0);
	}

	/**
	 * Returns a string representing this collection.
	 * 
	 * @return a String
	 */
	@Override
	public final String toString() {
		return items.toString();
	}
}
