package unnamed;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A parsed JSON array; nested arrays and objects are JsonArray and JsonObject.
 */
public final class JsonArray {

	/**
	 * The items, in order.
	 */
	public Vector items = new Vector();

	/**
	 * Parses a JSON array.
	 */
	public JsonArray(String text) throws JsonException {
		try {
			fill(new JSONArray(text));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	/**
	 * Wraps an array that is already parsed, without parsing it again.
	 */
	JsonArray(JSONArray array) {
		fill(array);
	}

	private void fill(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			// Each item is wrapped, so a JSON null shows up as a Java null in items.
			items.addElement(JsonObject.wrap(array.get(i)));
		}
	}

	/**
	 * Returns the item at an index.
	 */
	public final Object getItem(int i) {
		return items.elementAt(i);
	}
}
