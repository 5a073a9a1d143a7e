package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Static helpers: script nodes and their text, collections, JSON printing.
 */
public class Util {

	// symbols of the ArithmeticExpression operator codes
	private static final String[] OPERATORS = { "+", "-", "*", "/", "%" };

	// names of the Value kinds, from -1
	private static final String[] TYPES = { "nil", "integer", "real", "string", "bool", "list", "item", "window" };

	/**
	 * Appends the text of a script term: a node's description, a quoted string, a sequence in
	 * parentheses or a value's text; nothing for null.
	 */
	public static void appendExpression(Expr expr, StringBuffer buffer) {
		if (expr instanceof Expression) {
			buffer.append(((Expression) expr).describe());
		} else if (expr instanceof Sequence) {
			buffer.append("(");
			appendList((Sequence) expr, buffer);
			buffer.append(")");
		} else if (expr instanceof Value && ((Value) expr).isString()) {
			String text = ((Value) expr).asString();
			// Backslashes are doubled before quotes are escaped, so the backslash added for a
			// quote is not doubled again.
			buffer.append('"').append(text.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		} else if (expr != null) {
			// Any other term is written with its toString.
			buffer.append(expr);
		}
	}

	/**
	 * Appends the text of each node of a sequence, one a line.
	 */
	public static void appendList(Sequence sequence, StringBuffer buffer) {
		for (Enumeration e = sequence.items.elements(); e.hasMoreElements();) {
			appendExpression((Expr) e.nextElement(), buffer);
			// The newline goes only between nodes, never after the last.
			if (e.hasMoreElements())
				buffer.append('\n');
		}
	}

	/**
	 * Tells whether a text is null or only white space.
	 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * Tells whether a text has other characters than white space.
	 */
	public static boolean hasText(String text) {
		return !isBlank(text);
	}

	/**
	 * Builds a def node, or a defglobal node when global.
	 */
	public static Expression buildDef(Expr name, Expr value, boolean global) {
		Expression node = new DefNode(global ? "defglobal" : "def");
		node.setArg("name", name);
		node.setArg("value", value);
		return node;
	}

	/**
	 * Builds a write node that emits an item on the processor's stream.
	 */
	public static Expression buildWrite(Expr value) {
		Expression node = new WriteNode("write");
		node.setArg("value", value);
		return node;
	}

	/**
	 * Builds an item node from its timestamp and its name and value pairs.
	 */
	public static Expression buildItem(Expr timestamp, Vector pairs) {
		Expression node = new ItemNode("item");
		node.setArg("timestamp", timestamp);
		// Elements are read two at a time, and an odd last element is skipped. Names are numbered
		// from 1: elements 2 and 3 become valueName2 and value2.
		for (int i = 0; i + 1 < pairs.size(); i += 2) {
			node.setArg("valueName" + (i / 2 + 1), (Expr) pairs.elementAt(i));
			node.setArg("value" + (i / 2 + 1), (Expr) pairs.elementAt(i + 1));
		}
		return node;
	}

	/**
	 * Builds a list node of the elements in order.
	 */
	public static Expression buildList(Vector elements) {
		Expression node = new ListLiteral("list");
		for (int i = 0; i < elements.size(); i++) {
			// Keys are numbered from 1, so the first element is element1.
			node.setArg("element" + (i + 1), (Expr) elements.elementAt(i));
		}
		return node;
	}

	/**
	 * Builds a window node over the last items of a named stream.
	 */
	public static Expression buildItemWindow(Expr streamName, Expr size, BufferPolicy policy) {
		Expression node = new ItemWindowNode("itemwindow", policy);
		node.setArg("streamName", streamName);
		node.setArg("size", size);
		return node;
	}

	/**
	 * Appends the elements of the source to the target.
	 */
	public static void addAllElements(Vector target, Vector source) {
		for (Enumeration e = source.elements(); e.hasMoreElements();) {
			target.addElement(e.nextElement());
		}
	}

	/**
	 * Returns the elements of an array in a Vector.
	 */
	public static Vector toVector(Object[] array) {
		Vector vector = new Vector(array.length);
		for (int i = 0; i < array.length; i++) {
			vector.addElement(array[i]);
		}
		return vector;
	}

	/**
	 * Copies every entry of the source into the target.
	 */
	public static void putAllEntries(Hashtable target, Hashtable source) {
		target.putAll(source);
	}

	/**
	 * Returns the keys of a table, e.g. "[Count, Sum]".
	 */
	public static String hashtableToString(Hashtable table) {
		// Only the keys are listed, in the table's iteration order.
		return new Vector(table.keySet()).toString();
	}

	/**
	 * Returns the symbol of an ArithmeticExpression operator code.
	 */
	public static String getOperatorSymbol(int operator) {
		// Valid codes run from 0 to 4, and any other gives ?. For example, 1 gives -.
		return operator >= 0 && operator < OPERATORS.length ? OPERATORS[operator] : "?";
	}

	/**
	 * Returns the name of a Value kind.
	 */
	public static String getTypeName(short kind) {
		// Kind -1 maps to TYPES[0], so valid kinds run from -1 to 6. For example, kind 2 gives
		// string.
		return kind >= -1 && kind < TYPES.length - 1 ? TYPES[kind + 1] : "unknown";
	}

	/**
	 * Indents a JSON text for printing, each line after the given prefix.
	 */
	public static String formatJson(String text, String indent) {
		// The top value may be an object, an array or a plain value. A plain value is printed as
		// it is.
		Object json = new JSONTokener(text).nextValue();
		String formatted = json instanceof JSONObject ? ((JSONObject) json).toString(2)
				: json instanceof JSONArray ? ((JSONArray) json).toString(2) : String.valueOf(json);
		// The prefix starts the first line and follows every newline.
		return indent + formatted.replace("\n", "\n" + indent);
	}
}
