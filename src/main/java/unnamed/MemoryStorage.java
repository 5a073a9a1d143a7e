package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps up to a set number of records and hands any beyond it to a Notifier.
 */
public final class MemoryStorage extends StreamStorage {

    private Storage storage;
    
    // by default, capacity is 10
    private int capacity = 10;
    
    // notifies when capacity is reached
    private Notifier overflowPolicy;

    
    /**
     * Creates a storage without a capacity limit.
     * 
     * @param name
     * @param dataType
     * @param producer
     */
    public MemoryStorage(String name, BaseType dataType, Producer producer) {
		// -1 means no limit.
		this(name, dataType, producer, -1, Notifier.DEFAULT);
	}

    
    /**
	 * Creates a storage that stores data up to <tt>maxCapacity</tt> records. An overflow data policy
	 * may handle the additional records if a new record arrives with the queue already full. 
	 * 
     * @param name
     * @param dataType
     * @param producer
     * @param maxCapacity
     * @param notifyOverflow
     */
    public MemoryStorage(String name, BaseType dataType, Producer producer,
			int maxCapacity, Notifier notifyOverflow) {
    	super(name, dataType, producer);
		
    	// -1 disables the limit; 0 sends every record to the notifier.
    	this.capacity = maxCapacity;
		this.overflowPolicy = notifyOverflow;
		
    	// uses a simple list-based storage, sized by capacity if one is given
		if (maxCapacity == -1) {
			this.storage = new ListStorage();
		} else {
			this.storage = new ListStorage(maxCapacity);
		}

	}


    
	public final void add(DataRecord record) {
		// stores up to capacity
    	if (capacity == -1 || storage.size() < capacity) {
        	// Records go in at the front; the readers below take the front as the newest.
        	this.storage.addFirst(record);
    	} else {
    		// notify overflowing of more elements 
    		overflowPolicy.onOverflow(storage, record);
    	}
    }

	public final Vector getItems() {
		// Returns a new vector, so callers may change it without touching the storage.
		Vector result = new Vector();
	    	    
	    Enumeration records = storage.elements();
	    while (records.hasMoreElements()) {
	    	result.addElement(records.nextElement());	    	
	    }
	    
	    return result;
	}

    public final Vector getLastItems() {
        Vector result = new Vector();
        
	    Enumeration records = storage.elements();
	    // reads up to max records from cache
	    int max = 5, i;
	    // At most 5 records, in storage order.
	    for (i = 0; records.hasMoreElements() && i < max; i++) {
	    	result.addElement(records.nextElement());	    	
	    }	    
	    
		return result;	
    }
    
	public final Vector getItemsSince(long t) {
        Vector result = new Vector();
        
	    // E.g. stamps 30, 20, 10 with t 15 give 30 and 20; the first record not newer than t is
	    // read but not returned.
	    Enumeration records = storage.elements();
	    // reads records newer than t, stopping at the first older one
	    DataRecord last;
	    // Stops at the first record not newer than t, so it only returns all newer records if
	    // storage is newest first.
	    while (records.hasMoreElements() && (last = (DataRecord) records.nextElement()).timestamp > t) {
	    	result.addElement(last);	    	
	    }	    
	    
		return result;		
    }

    public final void reset() {
        // Clears the inherited state before dropping stored records.
        super.reset();
        storage.clear();
    }	

}
