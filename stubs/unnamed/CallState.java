package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Stands in for OkHttp's route planner (RoutePlanner: cancel flag, deferred plans, next plan, has
 * next) as TaggedHolder's exchange loop reads it. No routes: nextAttempt() fails at once.
 */
public class CallState {
    /** The call's cancel flag. */
    public static final class Canceler {
        public volatile boolean canceled;
    }

    public final Canceler canceler = new Canceler();
    public final ArrayDeque<Attempt> pending = new ArrayDeque<>();

    public Attempt nextAttempt() throws IOException {
        Attempt deferred = this.pending.pollFirst();
        if (deferred != null) {
            return deferred;
        }
        throw new IOException("no route");
    }

    public boolean tryRecover(Object failedConnection) {
        return !this.pending.isEmpty();
    }
}
