package unnamed;

import java.util.Vector;

/**
 * Holds the argument type names an operator accepts, in order.
 */
public final class ArgTypes {

    private Vector types  = new Vector();

    private ArgTypes(Vector v) {
        WebUtil.addAllElements(types, v);
    }

    /** Manual type constructor */
    public ArgTypes(String[] types) {
        this(WebUtil.toVector(types));
    }

    /** Constructor from single param type */
    public ArgTypes(String type) {
        types.add(type);
    }
}
