package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for androidx.arch's main-thread task executor: post() runs a task on the main looper.
 */
public final class MainDispatch {
    private static final MainDispatch INSTANCE = new MainDispatch();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainDispatch getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }
}
