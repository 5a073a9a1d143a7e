/*
 * Builds a list-add expression named "add" with the first term as "list" and the second as
 * "value".
 */
package unnamed;

import java.util.Vector;

final class ListAddBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr list = (Expr) terms.elementAt(0);
        Expr value = (Expr) terms.elementAt(1);
        Expression expression = new ListAdd("add");
        expression.setArg("list", list);
        expression.setArg("value", value);
        return expression;
    }
}
