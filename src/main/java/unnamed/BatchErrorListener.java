package unnamed;

import kotlinx.coroutines.NotCompleted;

/**
 * Listener that receives an error.
 */
public interface BatchErrorListener extends NotCompleted {

    /**
     * Receives the reported Throwable; nothing is returned.
     */
    void onError(Throwable cause);
}
