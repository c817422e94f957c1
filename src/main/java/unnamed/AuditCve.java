package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A CVE found by an audit.
 */
public final class AuditCve {

    /**
     * The ID of this CVE.
     */
    public final String id;

    /**
     * The score assigned to this CVE.
     */
    public final Double score;

    /**
     * A label describing the severity of the CVE.
     */
    public final String severity;

    /**
     * A URL where more information can be found about the CVE.
     */
    public final String url;

    /**
     * Whether this vulnerability was suppressed.
     */
    public final boolean suppressed;

    /**
     * Why this vulnerability was suppressed.
     */
    public final String reason;

    /**
     * Whether this vulnerability was marked as a false positive.
     */
    public final boolean falsePositive;

    /**
     * Set only from bit 0x80 of defaults, never from its own parameter.
     */
    public final boolean runtime;

    /**
     * Creates a new audited CVE.
     *
     * @param id the ID of this CVE.
     * @param score the score of this CVE.
     * @param severity the severity label of this CVE.
     * @param url the URL with more information about this CVE.
     * @param suppressed whether this vulnerability is suppressed.
     * @param reason why this vulnerability is being suppressed.
     * @param falsePositive whether this vulnerability is a false positive.
     * @param defaults bit mask: 0x40 resets {@code falsePositive} to false;
     *                 {@code runtime} is true unless 0x80 is set.
     */
    public AuditCve(
        final String id,
        final Double score,
        final String severity,
        final String url,
        final boolean suppressed,
        final String reason,
        final boolean falsePositive,
        final int defaults) {
        // Bit 0x40 forces falsePositive to false, and bit 0x80 turns runtime off. With defaults
        // 0xC0, both are false. With 0, falsePositive is kept as passed and runtime is true. Other
        // bits are ignored.
        final boolean falsePositiveValue = (defaults & 0x40) != 0 ? false : falsePositive;
        final boolean runtimeValue = (defaults & 0x80) == 0;

        this.id = id;
        this.score = score;
        this.severity = severity;
        this.url = url;
        this.suppressed = suppressed;
        this.reason = reason;
        this.falsePositive = falsePositiveValue;
        this.runtime = runtimeValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof AuditCve) {
            final AuditCve other = (AuditCve) o;
            // Every field is compared, and all may be null except url, which is dereferenced
            // directly.
            return Intrinsics.areEqual(id, other.id) &&
                    Intrinsics.areEqual(score, other.score) &&
                    Intrinsics.areEqual(severity, other.severity) &&
                    url.equals(other.url) &&
                    suppressed == other.suppressed &&
                    Intrinsics.areEqual(reason, other.reason) &&
                    falsePositive == other.falsePositive &&
                    runtime == other.runtime;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // id must be non-null here. Fields are folded in equals order with multiplier 31, and
        // runtime is added last, unmultiplied.
        int result = id.hashCode() * 31;
        result = (result + (score == null ? 0 : score.hashCode())) * 31;
        result = HashUtil.hashBoolean(HashUtil.hashString((result + (severity == null ? 0 : severity.hashCode())) * 31, 31, url), 31, suppressed);
        result = HashUtil.hashBoolean((result + (reason != null ? reason.hashCode() : 0)) * 31, 31, falsePositive);

        return Boolean.hashCode(runtime) + result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("AuditCve(id=");
        builder.append(id);
        builder.append(", score=");
        builder.append(score);
        builder.append(", severity=");

        // Appends the severity and url parts, keeping the field order of the constructor.
        HashCombiner.appendPair(builder, severity, ", url=", url, ", suppressed=");

        return builder.
            append(suppressed).
            append(", reason=").
            append(reason).
            append(", falsePositive=").
            append(falsePositive).
            append(", runtime=").
            append(runtime).
            append(")").
            toString();
    }
}
