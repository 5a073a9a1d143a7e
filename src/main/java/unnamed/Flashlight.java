package unnamed;

/**
 * A flashlight actuator.
 * <br>The simplest object-oriented emulation of hardware management.
 */
public final class Flashlight extends NamedProperties {

	/**
	 * Constructor, registers 2 actions in a schema.
	 */
	protected Flashlight(String id) {
		name = id;
		// Each key equals its schema's name, so actions are looked up by that name.
		properties.put("turn-on", new NamedSchema("turn-on"));
		properties.put("turn-off", new NamedSchema("turn-off"));
	}
}
