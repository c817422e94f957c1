// Stands in for okio's Segment.Companion (its constants are not read here): Segment.Companion's type.
package unnamed;

public final class SegmentCompanion {
}
