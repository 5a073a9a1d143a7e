/*
 * Holds commands in insertion order. evaluate runs each one against the same environment, drops
 * its result and returns NIL, so an empty sequence does nothing.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A sequence of things to do
 */
public final class Sequence implements Expr {
	public Vector items = new Vector();
	
	public final void add(Expression command) {
		items.addElement(command);
	}
	public final boolean isEmpty() {
		return items.size() == 0;
	}
	public final Value evaluate(Environment environment) throws EvalException {
		for (Enumeration entries = items.elements(); entries.hasMoreElements(); ) {
			Expression expr = (Expression) entries.nextElement();
			expr.evaluate(environment);
		}
		return Value.NIL;
	}
}
