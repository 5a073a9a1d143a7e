/*
 * Picks the kind of set expression by operand count. Three operands give a ListSet with list,
 * index and value; two give a SetOperation with name and value. Any other count fails with
 * FormatException.
 */
package unnamed;

import java.util.Vector;

final class SetFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		try {
			Expr operand;

			// For example, operands [l, 2, x] bind list=l, index=2 and value=x.
			if (operands.size() == 3) {
				Expr name = (Expr) operands.elementAt(0);
				Expr index = (Expr) operands.elementAt(1);
				Expr value = (Expr) operands.elementAt(2);
				
				Expression application = new ListSet("set");
				application.setArg("list", name);
				application.setArg("index", index);
				application.setArg("value", value);
				
				operand = application;
			} else if (operands.size() == 2) {
				Expr name = (Expr) operands.elementAt(0);
				Expr value = (Expr) operands.elementAt(1);

				Expression application = new SetOperation("set");
				application.setArg("name", name);
				application.setArg("value", value);

				operand = application;
			} else {
				throw new FormatException("Invalid argument number");
			}

			return operand;
		} catch (Throwable throwable) {
			// The original throwable, including the FormatException, reaches the caller unwrapped,
			// even though apply declares no exceptions.
			throw sneakyThrow(throwable);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The unchecked cast to the inferred type T lets the compiler accept throwing a checked
		// exception here.
		throw (T) throwable;
	}
}
