package unnamed;

/**
 * Export HTTP Body interface
 */
public interface Body {

    /** Returns length of message body, or -1 when length is unknown
     * (i.e. for changing streams) */
    public int length();

    /** As byte array */
    public byte[] getBytes();

    /** As text */
    public String getText();
}
