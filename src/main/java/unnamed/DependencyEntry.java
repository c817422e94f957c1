/*
 * Fields are final and set only by the constructor. DependencyAudit reads each entry's cves to set
 * its overall status, so an entry with an empty CVE list never raises it.
 */
package unnamed;

import java.util.List;

/**
 * One bundled library of the dependency audit, with its licences and the CVEs listed against it.
 */
public final class DependencyEntry {
    public final String group;
    public final String name;
    public final String version;
    public final List<String> licenses;
    public final List<AuditCve> cves;

    public DependencyEntry(String group, String name, String version, List<String> licenses, List<AuditCve> cves) {
        this.group = group;
        this.name = name;
        this.version = version;
        this.licenses = licenses;
        this.cves = cves;
    }
}
