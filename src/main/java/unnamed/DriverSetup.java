package unnamed;

/**
 * Marks the setup of the drivers of an instance; the drivers need no further setup.
 */
public final class DriverSetup {
}
