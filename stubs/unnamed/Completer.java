package unnamed;

/**
 * Stands in for the completer ContinuationDispatcher 28 hands the outcome to after cancelling its
 * task.
 */
public class Completer {
    public Object outcome;

    public void complete(Outcome outcome) {
        this.outcome = outcome;
    }
}
