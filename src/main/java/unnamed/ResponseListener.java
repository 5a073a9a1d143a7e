package unnamed;

/**
 * Listener interface for response events
 */
public interface ResponseListener {

    /** Notification of an event */
    public void onEvent(String event)
        throws FormatException;
}
