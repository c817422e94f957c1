/*
 * Scroll physics constants: the platform's scroll friction, read once at class load, plus a fixed
 * deceleration value and that value minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConstants {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    public static final double DECELERATION = 2.3582018154259448;
    public static final double DECELERATION_MINUS_ONE = (DECELERATION - 1.0d);
}
