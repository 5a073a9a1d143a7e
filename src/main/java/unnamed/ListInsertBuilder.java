/*
 * Builds a list-insert expression from three positional terms, bound in order to "list", "index"
 * and "value"; fewer than three fails in elementAt.
 */
package unnamed;

import java.util.Vector;

final class ListInsertBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr list = (Expr) terms.elementAt(0);
        Expr index = (Expr) terms.elementAt(1);
        Expr value  = (Expr) terms.elementAt(2);
        Expression expression = new ListInsert("insert");
        expression.setArg("list", list);
        expression.setArg("index", index);
        expression.setArg("value", value);
        return expression;
    }
}
