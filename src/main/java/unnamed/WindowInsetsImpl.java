/*
 * A base window-insets implementation that wraps a WindowInsetsHolder. Most queries return
 * InsetValues.NONE, false or true, and the setters do nothing. The stable, tappable and safe
 * getters all route through getSystemGestureInsets, so overriding that single method changes all
 * of them together. equals and hashCode use the consumed and round flags, the gesture and
 * mandatory gesture insets and the display cutout, all read through methods that subclasses can
 * override. CONSUMED is computed once, when the class loads.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsImpl {
    public static final WindowInsetsHolder CONSUMED;
    public final WindowInsetsHolder insets;

    static {
        int n = Build.VERSION.SDK_INT;
        // Picks the builder for API 34 and up, 30 to 33, 29, or anything older, builds it, and
        // follows the accessor chain to the resulting holder.
        CONSUMED = (n >= 34 ? new Api34Impl() : n >= 30 ? new Api30Impl() : n >= 29 ? new Api29Impl() : new BaseImpl()).build().insets.getInsets().insets.getConsumed().insets.getSystemInsets();
    }

    public WindowInsetsImpl(WindowInsetsHolder windowInsetsHolder) {
        this.insets = windowInsetsHolder;
    }

    public WindowInsetsHolder getInsets() {
        return this.insets;
    }

    public WindowInsetsHolder getConsumed() {
        return this.insets;
    }

    public WindowInsetsHolder getSystemInsets() {
        return this.insets;
    }

    public void applyToView(View view) {
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowInsetsImpl)) {
            return false;
        }
        WindowInsetsImpl other = (WindowInsetsImpl) object;
        // Compares values through getter calls rather than fields, so subclass overrides take part
        // in equality.
        return this.isConsumed() == other.isConsumed() && this.isRound() == other.isRound() && Objects.equals(this.getSystemGestureInsets(), other.getSystemGestureInsets()) && Objects.equals(this.getMandatorySystemGestureInsets(), other.getMandatorySystemGestureInsets()) && Objects.equals(this.getDisplayCutout(), other.getDisplayCutout());
    }

    public InsetValues getInsetsIgnoringVisibility(int n) {
        return InsetValues.NONE;
    }

    public InsetValues getMaxInsets(int n) {
        // Bit 8 in the type mask sends the call to Failures.fail with an IME message. Any mask
        // without that bit returns NONE; for example, 7 returns NONE while 8 or 9 fails.
        if ((n & 8) == 0) {
            return InsetValues.NONE;
        }
        Failures.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public InsetValues getStableInsets() {
        return this.getSystemGestureInsets();
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects get equal hashes.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemGestureInsets(), this.getMandatorySystemGestureInsets(), this.getDisplayCutout());
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getTappableElementInsets() {
        return this.getSystemGestureInsets();
    }

    public InsetValues getSystemGestureInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getSafeInsets() {
        return this.getSystemGestureInsets();
    }

    public WindowInsetsHolder inset(int n, int n2, int n3, int n4) {
        // Ignores all four amounts and returns the shared CONSUMED holder.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    /**
     * Reports every type as visible, whatever n is.
     */
    public boolean isVisible(int n) {
        return true;
    }

    public void setBoundingRects(InsetValues[] insetsArray) {
    }

    public void setConsumed(WindowInsetsHolder windowInsetsHolder) {
    }

    public void setStableInsets(InsetValues insets) {
    }

    public void setTypes(int n) {
    }
}
