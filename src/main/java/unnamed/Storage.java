package unnamed;

import java.util.Enumeration;

/**
 * An inner container, for storing enumerable elements, maintaining data in-memory.
 * <br>
 * It can be used to buffer data, construct queues and so on.
 *
 * @see ListStorage
 */
public interface Storage {

	/**
	 * Erases all the elements.
	 */
	void clear();

	/**
	 * Retrieves an element after another.
	 *
	 * @return an enumeration containing the objects
	 */
	Enumeration elements();

	/**
	 * Adds an element to the collection.
	 * 
	 * @param element the element to add
	 */
	void add(Object element);

	/**
	 * Inserts an element at the first position.
	 *
	 * @param element the element
	 */
	void addFirst(Object element);

	/**
	 * Retrieves the number of stored elements.
	 * 
	 * @return the number of stored elements
	 */
	int size();

	/**
	 * Removes an element from its index.
	 * 
	 * @param idx the index
	 */
	void removeAt(int idx);
}
