package unnamed;

/**
 * Stands in for the receiver ContinuationDispatcher 27 records with each change.
 */
public class ChangeSink {
}
