/*
 * Runnable that does its work in two stages. Variant 0 creates an executor with at most one thread
 * and submits a variant-1 copy to it. Any other variant writes a profile through ProfileWriter
 * with a direct executor, so when reached from variant 0 the write runs on that worker rather than
 * the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayedInitRunnable implements Runnable {
    public final byte variant;

    public final Context context;

    public DelayedInitRunnable(Context context, byte variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // hands the work over to a single background thread
                ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(
                    0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                newExecutor.execute(new DelayedInitRunnable(context, (byte) 1));
                break;
            default:
                ProfileWriter.write(context, new DirectExecutor((byte) 1), ProfileWriter.NO_DIAGNOSTICS, false);
                break;
        }
    }
}
