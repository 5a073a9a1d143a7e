/*
 * Builds a Sampler from a field name and an interval parsed as an int.
 */
package unnamed;

import java.util.Vector;

final class SamplerFactory
    implements OperatorFactory {

    public final Aggregator create(Vector params) {
        return new Sampler((String)params.get(0), Integer.parseInt(params.get(1).toString()));
    }
}
