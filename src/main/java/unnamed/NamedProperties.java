package unnamed;

import java.util.Hashtable;

/**
 * An actuator: its name and its services, each a {@link NamedSchema} of parameters.
 */
public abstract class NamedProperties {

	/**
	 * The actuator's name.
	 */
	public String name;

	/**
	 * The services by name, each a {@link NamedSchema} of parameters.
	 */
	public Hashtable properties = new Hashtable();
}
