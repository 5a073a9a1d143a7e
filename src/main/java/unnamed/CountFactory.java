/*
 * Builds a CountAggregator; the parameter vector is not used at all.
 */
package unnamed;

import java.util.Vector;

final class CountFactory
    implements OperatorFactory {

    public final Aggregator create(Vector params) {
        return new CountAggregator();
    }
}
