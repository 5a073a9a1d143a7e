package unnamed;

import java.util.Hashtable;

/**
 * A schema with a name, such as the parameters of an actuator's service.
 */
public final class NamedSchema extends Schema {

	/**
	 * The name.
	 */
	public String name;

	public NamedSchema(String name) {
		// Starts with no attributes; the name is kept apart from the attribute entries.
		super(new Hashtable());
		this.name = name;
	}
}
