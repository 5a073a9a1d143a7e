package unnamed;

import java.util.Vector;

/**
 * The ListValue class stores a 'first class' reference to a list object
 */
public final class ListValue extends Value {
    public ListValue(Vector l) {
        // 4 is the list kind
        super((short) 4, (byte) 0);

        value = l;
        kind = 4;
    }
}
