/*
 * Feeds two-dimensional samples into two AxisTracker instances, one per axis, using the same
 * timestamp for both. Only the no-argument constructor creates the trackers. addSample casts both
 * channels to AxisTracker, so it needs an instance built that way; the other constructor stores an
 * OutboxItem and a Contact in those fields.
 */
package unnamed;

public final class FloatPairBuffer
{
    public final Object xChannel;
    public final Object yChannel;
    public long timestamp;
    
    public FloatPairBuffer() {
        this.xChannel = new AxisTracker();
        this.yChannel = new AxisTracker();
        PackedOffset.Companion.getClass();
    }
    
    public FloatPairBuffer(final OutboxItem xChannel, final long timestamp, final Contact yChannel) {
        this.xChannel = xChannel;
        this.timestamp = timestamp;
        this.yChannel = yChannel;
    }
    
    public final void addSample(final long timeMillis, final long position) {
        // The packed position holds the x float's bits in its high 32 bits and the y float's bits
        // in its low 32 bits.
        final float intBitsToFloat = Float.intBitsToFloat((int)(position >> 32));
        final long timestamp = timeMillis;
        ((AxisTracker)this.xChannel).addDataPoint(intBitsToFloat, timestamp);
        ((AxisTracker)this.yChannel).addDataPoint(Float.intBitsToFloat((int)(position & 0xFFFFFFFFL)), timestamp);
    }
}
