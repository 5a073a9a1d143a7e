package unnamed;

/**
 * Provides the storages to an instance (see DioptaseInstance.registerModules).
 */
public final class StorageModule {
}
