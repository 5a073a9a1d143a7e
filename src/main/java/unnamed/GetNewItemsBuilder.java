/*
 * Builds a getNewItems expression whose "name" argument is the first term; an empty vector fails
 * in elementAt.
 */
package unnamed;

import java.util.Vector;

final class GetNewItemsBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr name = (Expr) terms.elementAt(0);
        Expression expression = new GetNewItemsExpr("getNewItems");
        expression.setArg("name", name);
        return expression;
    }
}
