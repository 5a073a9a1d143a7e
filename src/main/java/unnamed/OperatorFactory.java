/*
 * Creation hook that OperatorRegistry looks up by name and calls.
 */
package unnamed;

import java.util.Vector;

public interface OperatorFactory {
    /** Creates program operator
     */
    public Aggregator create(Vector parameters);
}
