/*
 * Builds a window expression with WebUtil.buildItemWindow from a query and a window operand. The
 * buffer policy depends on the operand count and on the type string in the third operand. With
 * four operands, only jumping is accepted, giving a CountPolicy. With three, sliding gives plain
 * and tumbling gives batch. Two operands default to plain.
 */
package unnamed;

import java.util.Vector;

final class WindowFactory implements FunctionBuilder {

	public final Expr apply(Vector operands) {
		try {
			Expr operand;

			if (operands.size() == 4) {
				// The third operand must be a Value, or the cast throws and the catch rethrows the
				// error unchanged.
				String type = ((Value) operands.get(2)).asString();

				if ("jumping".equals(type)) {
					// For example, [q, w, "jumping", 5] gives a CountPolicy of 5, read as a long
					// and cast to int.
					operand = WebUtil.buildItemWindow((Expr) operands.get(0), (Expr) operands.get(1),
							new CountPolicy((int) ((Value) operands.get(3)).asLong()));
				} else {
					throw new FormatException("Illegal window type");
				}
			} else if (operands.size() == 3) {
				String type = ((Value) operands.get(2)).asString();

				if ("sliding".equals(type))
					operand = WebUtil.buildItemWindow((Expr) operands.get(0), (Expr) operands.get(1), BufferPolicy.plain);
				else if ("tumbling".equals(type))
					operand = WebUtil.buildItemWindow((Expr) operands.get(0), (Expr) operands.get(1), BufferPolicy.batch);
				else
					throw new FormatException("Illegal window type");
			} else if (operands.size() == 2) {
				Expr query = (Expr) operands.get(0);
				Expr window = (Expr) operands.get(1);
				operand = WebUtil.buildItemWindow(query, window, BufferPolicy.plain);
			} else {
				throw new FormatException("Invalid argument number");
			}

			return operand;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
