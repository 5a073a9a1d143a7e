/*
 * Unchecked exception that OperatorRegistry.create throws when an operator name is not registered.
 */
package unnamed;

public final class UnknownOperatorException
    extends IllegalArgumentException {

    public UnknownOperatorException(String s) {
        super(s);
    }
}
