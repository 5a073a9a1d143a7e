/*
 * Builds an AverageAggregator, passing the first parameter as a String.
 */
package unnamed;

import java.util.Vector;

final class AverageFactory
    implements OperatorFactory {

    public final Aggregator create(Vector params) {
        return new AverageAggregator((String)params.get(0));
    }
}
