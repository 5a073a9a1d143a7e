/*
 * Builds a list-size expression named "size" whose "list" argument is the first term.
 */
package unnamed;

import java.util.Vector;

final class ListSizeBuilder implements FunctionBuilder {
    public final Expr apply(Vector terms) {
        Expr list = (Expr) terms.elementAt(0);
        Expression expression = new ListSize("size");
        expression.setArg("list", list);
        return expression;
    }
}
