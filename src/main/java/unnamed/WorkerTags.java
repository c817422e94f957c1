/*
 * Holds the log tag for WorkerFactory messages, built once through WorkManager's
 * Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
}
