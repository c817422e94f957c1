/*
 * Progress state holding a done count and a total. Two values are equal when both counts match.
 * hashCode is done times 31 plus total, so (2, 5) hashes to 67 and (5, 2) to 157.
 */
package unnamed;

public final class RunningProgress implements ProgressState {
    public final int done;
    public final int total;

    public RunningProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningProgress)) {
            return false;
        }
        RunningProgress runningResult = (RunningProgress) obj;
        if (this.done != runningResult.done || this.total != runningResult.total) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.total) + Integer.hashCode(this.done) * 31;
    }

    @Override
    public final String toString() {
        return "Running(done=" + this.done + ", total=" + this.total + ")";
    }
}
