/*
 * Turns a vector of argument expressions into one built expression.
 */
package unnamed;

import java.util.Vector;

public interface FunctionBuilder {
    public Expr apply(Vector terms);
}
