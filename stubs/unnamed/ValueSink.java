package unnamed;

/**
 * Stands in for the receiver of the values CoroutineTask kind 0 collects.
 */
public interface ValueSink {
    void accept(Object value);
}
