/*
 * Turns a clock reading into a position. It substitutes the last reading when the clock reports
 * its unspecified marker, then adds the rounded time and the timer's aligned offset to the
 * top-left of the given bounds.
 */
package unnamed;

public final class FrameClock implements FrameTimeSource {

    public final DefaultValues timer;

    public final Clock clock;

    public long lastTime;

    public FrameClock(DefaultValues timer, Clock clock) {
        this.timer = timer;
        this.clock = clock;

        PositionValue.Companion.getClass();
        lastTime = 0L;
    }

    @Override
    public long calculatePosition(PixelBounds density, long timeNanos,
                  LayoutDirection layoutDirection,
                  long containerSize) {
        long currentTime = this.clock.currentPosition();

        // an unspecified value falls back to the last known one
        if ((currentTime & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            currentTime = this.lastTime;
        }

        // Every reading, reused or not, becomes the next fallback; before any call the fallback is
        // 0.
        this.lastTime = currentTime;

        TimeUnitsCompanion.Companion.getClass();

        long timerDuration = this.timer.align(containerSize, 0L, layoutDirection);

        return OffsetMath.plus(OffsetMath.plus(density.topLeft(), TimeConversion.round(currentTime)), timerDuration);
    }

}
