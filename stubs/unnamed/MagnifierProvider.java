package unnamed;

import android.view.View;

/**
 * Stands in for Compose's PlatformMagnifierFactory: whether a magnifier can be shown and how one
 * is made for a view.
 */
public interface MagnifierProvider {
    boolean isEnabled();

    MagnifierHandle create(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom);
}
