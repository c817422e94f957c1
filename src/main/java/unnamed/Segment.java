/*
 * Holds up to 8192 bytes, with readable bytes in data from pos to limit, and is linked into a
 * circular doubly linked list through next and prev. The no-arg constructor makes a segment that
 * owns its array and accepts writes. sharedCopy makes a segment that reads the same array, owns
 * nothing and is marked shared. push splices a segment in after this one, pop unlinks this one,
 * and writeTo moves bytes into an owning sink, compacting the sink first when needed.
 */
package unnamed;

public final class Segment {
    public static final SegmentCompanion Companion = new SegmentCompanion();

    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * writeTo accepts only an owning segment as the sink.
     */
    public final boolean owner;
    /**
     * Once set, the bytes are read through another segment too, so a shared sink is never
     * compacted in writeTo.
     */
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        super();
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public final Segment pop() {
        Segment f = this.next;
        // Returns the successor, or null when this was the only node, that is when next points
        // back to itself.
        Segment g = f == this ? null : f;
        Segment g1 = this.prev;
        g1.getClass();
        g1.next = this.next;
        Segment f1 = this.next;
        f1.getClass();
        f1.prev = this.prev;
        this.next = null;
        this.prev = null;
        return g;
    }

    public final void push(Segment segment) {
        segment.getClass();
        // The list must already be circular, since this.next is dereferenced.
        segment.prev = this;
        segment.next = this.next;
        Segment f = this.next;
        f.getClass();
        f.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        // The source is also marked shared, so later compaction cannot move bytes the copy still
        // reads.
        this.shared = true;
        int pos = this.pos;
        int limit = this.limit;
        return new Segment(this.data, pos, limit, true);
    }

    public final void writeTo(Segment sink, int byteCount) {
	    int limit;
	    sink.getClass();
	    byte[] data;
	    data = sink.data;
	    if (sink.owner) {
		    limit = sink.limit;
		    int i1 = limit + byteCount;
		    // Example: limit 8000 plus byteCount 500 gives 8500 > 8192, so the sink needs
		    // compaction or the call fails.
		    if (i1 > 8192) {
			    if (sink.shared) {
				    SegmentPool.recycle();
				    throw new IllegalArgumentException("sink is shared");
			    }
			    int pos = sink.pos;
			    // i1 - pos is the sink's size after compaction; above 8192 it cannot fit even with
			    // pos at 0.
			    if (i1 - pos > 8192) {
				    SegmentPool.recycle();
				    throw new IllegalArgumentException("not enough room in sink");
			    }
			    // Shift the sink's bytes to the front to make room.
			    Arrays2.copyInto(data, 0, pos, data, limit);
			    // After the move, the readable bytes start at 0, so limit becomes their count.
			    limit = sink.limit - sink.pos;
			    sink.limit = limit;
			    sink.pos = 0;
		    }
		    int pos = this.pos;
		    Arrays2.copyInto(this.data, limit, pos, data, pos + byteCount);
		    sink.limit += byteCount;
		    // The sink grows by byteCount and this segment's read position advances by the same
		    // amount.
		    this.pos += byteCount;
	    } else {
		    // A non-owning sink is rejected here.
		    Checks.fail("only owner can write");
	    }
    }
}
