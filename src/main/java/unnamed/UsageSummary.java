package unnamed;

/**
 * Immutable. merge builds a new instance and leaves both inputs unchanged; for example, peaks 5
 * and 9 give 9.
 */
public final class UsageSummary {

    public final long total;

    public final long peak;

    public final boolean flagged;

    public UsageSummary(long total, long peak, boolean flagged) {
        this.total = total;
        this.peak = peak;
        this.flagged = flagged;
    }

    /**
     * Combines the totals, keeps the larger peak and sets the flag if either summary has it set.
     */
    public final UsageSummary merge(UsageSummary other) {
        return new UsageSummary(LongMath.sum(this.total, other.total), Math.max(this.peak, other.peak),
                this.flagged || other.flagged);
    }
}
