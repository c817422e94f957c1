// Stands in for the helper Segment.writeTo calls where okio's Segment.writeTo rejects the write (a shared
// sink, or too little room even after compacting): okio throws IllegalArgumentException there.
package unnamed;

public final class SegmentPool {
    private SegmentPool() {
    }

    public static void recycle() {
        throw new IllegalArgumentException();
    }
}
