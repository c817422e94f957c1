package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * Stands in for Compose's SemanticsConfiguration: the node's semantics values by key.
 */
public final class NodeConfig {
    public final MutableScatterMap<PropertyKey, Object> properties = new MutableScatterMap<>();
}
