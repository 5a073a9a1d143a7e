/*
 * Represents a list literal whose arguments are numbered element1, element2 and so on. Both
 * evaluation and description walk the numbers upward from 1 and stop at the first missing one.
 * With element1 and element2 set, evaluation gives a two-item list and describe gives "(name e1
 * e2)".
 */
package unnamed;

import java.util.Vector;

/**
 * The ListLiteral class represents a constant list built from the
 * arguments element1, element2, ... in order.
 */
public final class ListLiteral extends Expression {
    public ListLiteral(String name) {
        super(name);
    }

    public final Value evaluate(Environment context) throws EvalException {
        Vector items = new Vector();
        int i = 1;
        // A gap ends the scan, so with element1 and element3 only element1 is evaluated.
        while (args.containsKey("element" + i)) {
            items.addElement(evalArg("element" + i, context));
            i++;
        }

        return new ListValue(items);
    }

    public final String describe() {
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append(name);

        int i = 1;
        Expr e = getArg("element1");
        // i is bumped before the next lookup because element1 was fetched before the loop.
        while (e != null) {
            i++;
            buf.append(" ");
            WebUtil.appendExpression(e, buf);
            e = getArg("element" + i);
        }

        buf.append(")");
        return buf.toString();
    }
}
