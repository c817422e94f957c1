// Stands in for Compose's AlignmentLine (a key for a measured position such as a baseline); no member is called.
package unnamed;

public class AlignmentLine {
}
