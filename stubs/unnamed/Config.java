package unnamed;

/**
 * Stands in for the configuration an Owner is made with (ContinuationDispatcher 21); the owner only
 * keeps it.
 */
public class Config {
}
