/*
 * Builds an item-value expression from two terms, the first bound as "item" and the second as
 * "valueName"; fewer than two fails in elementAt.
 */
package unnamed;

import java.util.Vector;

final class ItemValueBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr item = (Expr) terms.elementAt(0);
        Expr valueName = (Expr) terms.elementAt(1);
        Expression expression = new ItemValueExpr("itemvalue");
        expression.setArg("item", item);
        expression.setArg("valueName", valueName);
        return expression;
    }
}
