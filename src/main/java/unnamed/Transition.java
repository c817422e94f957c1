/*
 * Base for a timed transition that holds an id, an optional interpolator, a delay stored as a
 * short and a mutable progress. getDuration returns that delay, and getInterpolatedProgress passes
 * progress through the interpolator, or returns it unchanged when there is none.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Transition {
    public final Interpolator interpolator;
    public final short startDelay;
    public final int id;
    public float progress;


    public Transition(int id, Interpolator interpolator, long startDelay) {
        this.id = id;
        this.interpolator = interpolator;
        // Narrowing to short keeps only the low 16 bits, so 70000 becomes 4464.
        this.startDelay = (short) startDelay;
    }


    public float getWeight() {
        return 1.0f;
    }


    public long getDuration() {
        return startDelay;
    }


    public float getInterpolatedProgress() {
        return interpolator != null ? interpolator.getInterpolation(progress) : progress;
    }


    public int getId() {
        return id;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
