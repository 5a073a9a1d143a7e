package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed JSON object.
 */
public final class JsonObject {

	private JSONObject object;

	/**
	 * Parses a JSON object.
	 */
	public JsonObject(String text) throws JsonException {
		try {
			object = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	private JsonObject(JSONObject object) {
		this.object = object;
	}

	/**
	 * Returns a member as a string.
	 */
	public final String getString(String key) throws JsonException {
		try {
			// A missing key raises JsonException rather than returning null.
			return object.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	/**
	 * Returns a member as a number.
	 */
	public final double getDouble(String key) throws JsonException {
		try {
			return object.getDouble(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	/**
	 * Returns a member that is an array.
	 */
	public final JsonArray getArray(String key) throws JsonException {
		try {
			// A missing key or a member that is not an array raises JsonException.
			return new JsonArray(object.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	/**
	 * Wraps a value of org.json: arrays and objects become JsonArray and JsonObject, JSON null
	 * becomes null.
	 */
	static Object wrap(Object value) {
		if (value instanceof JSONArray)
			return new JsonArray((JSONArray) value);
		if (value instanceof JSONObject)
			return new JsonObject((JSONObject) value);
		// JSON null is matched with equals against JSONObject.NULL and becomes null. Numbers,
		// strings and booleans pass through unchanged.
		return JSONObject.NULL.equals(value) ? null : value;
	}
}
