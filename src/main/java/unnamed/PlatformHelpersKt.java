/*
 * Thin wrappers over Android platform APIs: a package info lookup, typed Parcelable reads from a
 * Bundle, accessibility node queries, registering and removing back callbacks, and setting editor
 * bounds and line-break settings on builders. Each method makes a single platform call and keeps
 * no state. Several rely on API forms that exist only on newer Android releases.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformHelpersKt {
    public static PackageInfo getCurrentPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request the base package info without extra sections.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(String str, Bundle bundle) {
        // The typed overload returns null when the key is missing or the stored value is not a
        // SavedStateParcel.
        return bundle.getParcelable(str, SavedStateParcel.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * A null callback, or a host without a dispatcher, makes this do nothing. The unregister
     * method below follows the same rule.
     */
    public static final void registerBackCallback(final BackDispatcherHost host, final BackInvokedHandler callback) {
        if (callback != null) {
            final OnBackInvokedDispatcher findOnBackInvokedDispatcher = host.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                // Higher priorities are offered back events first, so this callback runs ahead of
                // callbacks registered at lower priority.
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
            }
        }
    }

    public static final void unregisterBackCallback(final BackDispatcherHost host, final BackInvokedHandler callback) {
        if (callback != null) {
            final OnBackInvokedDispatcher findOnBackInvokedDispatcher = host.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    /**
     * Sets the same rectangle as both the editor bounds and the handwriting bounds.
     */
    public static final void applyEditorBounds(final CursorAnchorInfo.Builder builder, final Bounds optionalHolder) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(RectHelpers.toRectF(optionalHolder)).setHandwritingBounds(RectHelpers.toRectF(optionalHolder)).build());
    }

    /**
     * Builds exactly the same bounds info as applyEditorBounds.
     */
    public static final void applyHandwritingBounds(final CursorAnchorInfo.Builder builder, final Bounds optionalHolder) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(RectHelpers.toRectF(optionalHolder)).setHandwritingBounds(RectHelpers.toRectF(optionalHolder)).build());
    }

    /**
     * Style and word style are passed straight through as LineBreakConfig constants.
     */
    public static final void applyLineBreakConfig(final StaticLayout.Builder builder, final int lineBreakStyle, final int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }
}
