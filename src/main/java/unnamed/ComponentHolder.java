/*
 * Bridges the platform's accessibility queries to ComponentAdapter: for each
 * createAccessibilityNodeInfo call it asks the adapter for a node wrapper by virtual view id and
 * returns the platform node inside it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Stands in for androidx.core's AccessibilityNodeProviderCompat platform wrapper bound to the merged
 * ComponentAdapter: the platform asks for a node and the adapter's createNodeInfo builds it.
 */
public final class ComponentHolder extends AccessibilityNodeProvider {
    public final ComponentAdapter adapter;

    public ComponentHolder(ComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoCompat node = adapter.createNodeInfo(virtualViewId);
        // A null wrapper means the adapter has no node for that id, so the platform gets null.
        return node == null ? null : node.info;
    }
}
