/*
 * Tagged value used by the interpreter, where a kind code decides how the payload Object is read.
 * The codes are 0 long, 1 double, 2 string, 3 boolean, 4 list (Vector), 5 DataRecord, 6 Buffer,
 * and -1 for NIL. Accessors cast the payload without checking the kind, so reading the wrong kind
 * throws ClassCastException. A value is also an expression that evaluates to itself.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class Value implements Expr, Ordered {
	/**
	 * NIL has kind -1 and no payload, and it equals only itself.
	 */
	public static final Value NIL = new Value((short) - 1);
	protected short kind;
	protected Object value;

	private Value(short kind) {
		this.kind = kind;
		value = null;
	}

	/**
	 * Builds a value of the given kind with no payload; the byte argument is ignored.
	 */
	public Value(short kind, byte unused) {
		this(kind);
	}

	public Value(long value) {
		this.value = new Long(value);
		kind = 0;
	}

	public Value(Long value) {
		setLong(value);
	}

	public Value(double value) {
		this.value = new Double(value);
		kind = 1;
	}

	public Value(Double value) {
		setDouble(value);
	}

	public Value(String value) {
		setString(value);
	}

	public Value(boolean value) {
		setBoolean(value);
	}

	public Value(DataRecord value) {
		this.value = value;
		kind = 5;
	}

	public Value(Buffer value) {
		this.value = value;
		kind = 6;
	}

	/**
	 * Only kind 0 is accepted here; a real value throws ClassCastException rather than being
	 * truncated.
	 */
	public final long asLong() {
		return ((Long) value).longValue();
	}

	/**
	 * Integers are widened to double, and any other kind throws NumberFormatException.
	 */
	public final double asDouble() {
		if (kind == 0)
			return ((Long) value).doubleValue();
		if (kind == 1)
			return ((Double) value).doubleValue();
		else
			throw new NumberFormatException();
	}

	public final boolean asBoolean() {
		return ((Boolean) value).booleanValue();
	}

	public final String asString() {
		return (String) value;
	}

	public final DataRecord asStruct() {
		return (DataRecord) value;
	}

	public final Vector asList() {
		return (Vector) value;
	}

	public final Buffer asFunction() {
		return (Buffer) value;
	}

	public final Object getValue() {
		return value;
	}

	/**
	 * Reads one field of a record and uses the schema descriptor's representation (integer, real,
	 * string or bool) to choose the kind. Any other representation throws ClassCastException.
	 */
	public Value(DataRecord struct, String descName) {
		AttributeType desc = struct.schema.getDescriptor(descName);
		Object value = struct.values.get(descName);
		if ("integer".equals(desc.representation))
			setLong((Long) value);
		else if ("real".equals(desc.representation))
			setDouble((Double) value);
		else if ("string".equals(desc.representation))
			setString((String) value);
		else if ("bool".equals(desc.representation)) {
			this.value = (Boolean) value;
			kind = 3;
		} else
			throw new ClassCastException();
	}

	private void setLong(Long value) {
		this.value = value;
		kind = 0;
	}

	private void setDouble(Double value) {
		this.value = value;
		kind = 1;
	}

	private void setString(String value) {
		this.value = value;
		kind = 2;
	}

	protected final void setBoolean(boolean value) {
		this.value = new Boolean(value);
		kind = 3;
	}

	public boolean equals(Object rhs) {
		if (this == rhs)
			return true;
		Value rvalue;
		// Values of different kinds are never equal, so integer 1 and real 1.0 differ.
		if ((rhs instanceof Value) && (rvalue = (Value) rhs).kind == kind)
			switch (rvalue.kind) {
			case 0:
				return ((Long) value).equals(rvalue.value);

			case 1:
				return ((Double) value).equals(rvalue.value);

			case 2:
				return ((String) value).equals(rvalue.value);

			// Lists are equal when their sizes match and their payloads match pairwise in order.
			// Lists of different sizes break out to the final false.
			case 4:
				if (((Vector) rvalue.value).size() == ((Vector) value).size()) {
					Enumeration lenum = ((Vector) value).elements();
					for (Enumeration renum = ((Vector) rvalue.value)
							.elements(); lenum.hasMoreElements();)
						if (!((Value) lenum.nextElement()).value
								.equals(((Value) renum.nextElement()).value))
							return false;

					return true;
				} else
					break;

			case 3:
				return ((Boolean) value).equals(rvalue.value);

			case 5:
				return ((DataRecord) value).equals(rvalue.value);

			case 6:
				return ((Buffer) value).equals(rvalue.value);

			default:
				return false;
			}
		return false;
	}

	/**
	 * Equal values have equal hash codes: the wrapped object's, or the kind for NIL.
	 */
	public int hashCode() {
		return value == null ? kind : value.hashCode();
	}

	public final int compareTo(Object rhs) {
		if (rhs instanceof Value) {
			double diff;
			Value rvalue;
			// Numbers compare by value across kinds, so 2 against 2.5 gives -1. Strings compare
			// lexicographically and records by their own ordering. Any other pair is ordered by
			// hash codes.
			if ((rvalue = (Value) rhs).isNumeric() && isNumeric())
				diff = asDouble() - rvalue.asDouble();
			else if (rvalue.isString() && isString())
				return ((String) value).compareTo((String) rvalue.value);
			else if (rvalue.isStruct() && isStruct())
				return ((DataRecord) value).compareTo((DataRecord) rvalue.value);
			else
				diff = (double) hashCode() - rvalue.hashCode();
			// The difference is reduced to its sign. Hash codes are subtracted as doubles, so
			// Integer.MAX_VALUE minus -1 stays positive instead of overflowing int.
			if (diff > 0.0D)
				return 1;
			return diff < 0.0D ? -1 : 0;
		} else {
			throw new ClassCastException();
		}
	}

	/**
	 * NIL and other values with no payload print as "null".
	 */
	public String toString() {
		if (value == null)
			return "null";
		else
			return value.toString();
	}

	public final Value evaluate(Environment environment) {
		return this;
	}

	public final short getKind() {
		return kind;
	}

	public final boolean isString() {
		return kind == 2;
	}

	private boolean isNumeric() {
		return kind == 0 || kind == 1;
	}

	public final boolean isInteger() {
		return kind == 0;
	}

	public final boolean isReal() {
		return kind == 1;
	}

	public final boolean isList() {
		return kind == 4;
	}

	public final boolean isBoolean() {
		return kind == 3;
	}

	private boolean isStruct() {
		return kind == 5;
	}
}
