package unnamed;

/**
 * A body not held in memory: length is unknown and the byte and text views are always empty.
 */
public abstract class OutputStreamBase
    implements Body {

    // owning connection
    protected Connection owner = null;

    protected OutputStreamBase(Connection owner) {
        this.owner = owner;
    }

    /** Returns -1 = unknown */
    public final int length() {
        return -1;
    }

    /** Always an empty array */
    public final byte[] getBytes() {
        return (new byte[0]);
    }

    /** Always an empty string */
    public final String getText() {
        return ("");
    }

    /** Returns owner object (connection) */
    protected final Connection getOwner() {
        return owner;
    }
}
