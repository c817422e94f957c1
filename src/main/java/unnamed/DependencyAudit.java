/*
 * Holds the parsed audit and derives a single status for it, once, in the constructor, by scanning
 * every CVE of every entry. items is the list passed in, so status reflects the entries as they
 * stood at construction.
 */
package unnamed;

import java.util.List;

/**
 * The bundled audit (asset dependency-audit.json) as SharedUtils.loadDependencyAudit reads it.
 * nvdDataAsOf is null when the asset names no NVD data date.
 */
public final class DependencyAudit {
    public final String generatedAt;
    public final String nvdDataAsOf;
    public final List<DependencyEntry> items;
    public final NoticeState status;

    public DependencyAudit(String generatedAt, String nvdDataAsOf, List<DependencyEntry> entries) {
        this.generatedAt = generatedAt;
        this.nvdDataAsOf = nvdDataAsOf;
        this.items = entries;
        this.status = statusOf(entries);
    }

    // Suppressed CVEs and false positives need no notice, but keep the audit from counting as clean.
    private static NoticeState statusOf(List<DependencyEntry> entries) {
        // Stays CLEAN only when no entry has any CVE; an empty list is CLEAN.
        NoticeState status = NoticeState.CLEAN;
        for (DependencyEntry entry : entries) {
            for (AuditCve cve : entry.cves) {
                if (!cve.suppressed && !cve.falsePositive) {
                    // A single CVE that is neither suppressed nor a false positive settles the
                    // result: OPEN is returned at once, before later entries are looked at.
                    return NoticeState.OPEN;
                }
                // Example: one suppressed CVE and one false positive give SUPPRESSED. Add a CVE
                // that is neither and the result becomes OPEN.
                status = NoticeState.SUPPRESSED;
            }
        }
        return status;
    }
}
