package unnamed;

/**
 * Provides the sensor producers to an instance (see DioptaseInstance.registerModules).
 */
public final class ProducerModule {
}
