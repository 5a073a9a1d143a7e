/*
 * Builds a Join keyed on the field named by the first parameter.
 */
package unnamed;

import java.util.Vector;

final class JoinFactory
    implements OperatorFactory {

    public final Aggregator create(Vector params) {
        return new Join((String)params.get(0));
    }
}
