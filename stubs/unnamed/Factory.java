package unnamed;

/**
 * Stands in for the factory an Owner is made with (ContinuationDispatcher 21); the owner only keeps
 * it.
 */
public class Factory {
}
