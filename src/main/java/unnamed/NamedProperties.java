package unnamed;

import java.util.Hashtable;

/**
 * An actuator: its name and its services, each a {@link NamedSchema} of parameters.
 */
public abstract class NamedProperties {

	public String name;

	public Hashtable properties = new Hashtable();
}
