/*
 * Maps operator names to factories in a static table filled once when the class loads, and builds
 * aggregators by name.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class OperatorRegistry {

  // Registry of supported operators
    private static Hashtable operators    = new Hashtable();

    private static final LogWrapper logger = LogWrapper.getLogger(OperatorRegistry.class);

    static {
        operators.put("DSampler",  (new SamplerFactory()));
        operators.put("Count",     (new CountFactory()));
        operators.put("Average",   (new AverageFactory()));
        operators.put("Sum",       (new SumFactory()));
        operators.put("Join",      (new JoinFactory()));
        logger.debug("Available operators : " + WebUtil.hashtableToString(operators));
    }

    /**
     * Lookup is case-sensitive, and the parameter vector goes to the factory unchanged. For
     * example, "DSampler" with ["temp", "500"] yields a Sampler on temp with a 500 ms interval.
     */
    public static Aggregator create(String name, Vector params) {
        OperatorFactory op;
        synchronized(operators) {
            if ((op = (OperatorFactory)operators.get(name)) == null)
                throw new UnknownOperatorException("Unknown operator " + name);
            return op.create(params);
        }
    }

    /**
     * The returned Enumeration walks the shared table after the lock has been released.
     */
    public static Enumeration names() {
        synchronized(operators) {
            return operators.keys();
        }
    }
}
