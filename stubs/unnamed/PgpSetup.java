package unnamed;

/**
 * Stands in for the static marker whose read makes the JVM initialise a class before AppHelpers' kind 27 runs.
 */
public final class PgpSetup {
    public static int marker;

    private PgpSetup() {
    }
}
