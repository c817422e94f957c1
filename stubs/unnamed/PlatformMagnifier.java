package unnamed;

import android.widget.Magnifier;

/**
 * Stands in for Compose's PlatformMagnifierImpl: the platform Magnifier behind a MagnifierHandle.
 */
public final class PlatformMagnifier implements MagnifierHandle {
    public final Magnifier magnifier;

    public PlatformMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }
}
