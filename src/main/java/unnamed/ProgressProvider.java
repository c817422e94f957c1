/*
 * Supplies the progress bar's fraction: each invoke divides the captured SyncProgress's done by
 * its total.
 */
package unnamed;

import io.prilerel.feature.settings.SyncProgress;
import kotlin.jvm.functions.Function0;

/**
 * Kind 19: the sync card's determinate progress bar reads the running sync's share of work done
 * (done / total, as a Float) through it.
 */
public final class ProgressProvider implements Function0 {
    public final byte kind;
    public final SyncProgress progress;

    public ProgressProvider(SyncProgress progress, byte kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        // The cast comes before the division, so 3 done of 4 gives 0.75.
        return (float) progress.done / progress.total;
    }
}
