package unnamed;

/**
 * Provides the stream processing service to an instance (see DioptaseInstance.registerModules).
 */
public final class ProcessorModule {
}
