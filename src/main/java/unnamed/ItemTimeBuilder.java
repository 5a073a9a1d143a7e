/*
 * Builds an item-time expression named "itemtime" whose "item" argument is the first term; further
 * terms are ignored.
 */
package unnamed;

import java.util.Vector;

final class ItemTimeBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr item = (Expr) terms.elementAt(0);
        Expression expression = new ItemTimeExpr("itemtime");
        expression.setArg("item", item);
        return expression;
    }
}
