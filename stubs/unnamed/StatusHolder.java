// Stands in for ListenableWorker's stop reason as KeyEventHandler's default kind records it: -256 until
// the worker is stopped (WorkInfo.STOP_REASON_NOT_STOPPED).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StatusHolder {
    public final AtomicInteger state = new AtomicInteger(-256);
}
