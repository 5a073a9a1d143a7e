package unnamed;

/**
 * Provides the sensors to an instance (see DioptaseInstance.registerModules).
 */
public final class SensorModule {
}
