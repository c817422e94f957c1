package unnamed;

/**
 * What the bundled dependency audit says overall. OPEN asks for the vulnerability notice (9004).
 * The order follows the audit status labels: clean, needs attention, vulnerable.
 */
public enum NoticeState {
    /** No CVE is listed against any dependency. */
    CLEAN,
    /** CVEs are listed, but every one is suppressed or marked a false positive. */
    SUPPRESSED,
    /** At least one CVE is neither suppressed nor a false positive. */
    OPEN
}
