package unnamed;

/**
 * Listener that receives an error.
 */
public interface BatchErrorListener extends CancellableMarker {

    /**
     * Receives the reported Throwable; nothing is returned.
     */
    void onError(Throwable cause);
}
