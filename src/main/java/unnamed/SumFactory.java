/*
 * Builds a Sum over the field named by the first parameter.
 */
package unnamed;

import java.util.Vector;

final class SumFactory
    implements OperatorFactory {

    public final Aggregator create(Vector params) {
        return new Sum((String)params.get(0));
    }
}
