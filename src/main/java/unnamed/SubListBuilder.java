/*
 * Builds a list-get expression named "sub" whose "list" and "index" arguments are the first and
 * second terms.
 */
package unnamed;

import java.util.Vector;

final class SubListBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr list = (Expr) terms.elementAt(0);
        Expr index = (Expr) terms.elementAt(1);
        Expression expression = new ListGet("sub");
        expression.setArg("list", list);
        expression.setArg("index", index);
        return expression;
    }
}
