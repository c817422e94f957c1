// Stands in for WorkManager's WorkerStoppedException: why a worker was stopped (its stop reason code).
package unnamed;

import java.util.concurrent.CancellationException;

public final class StatusException extends CancellationException {
    public final int code;

    public StatusException(int code) {
        this.code = code;
    }
}
