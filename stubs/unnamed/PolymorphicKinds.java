package unnamed;

import kotlinx.serialization.descriptors.PolymorphicKind;

/**
 * Stands in for kotlinx.serialization's PolymorphicKind.OPEN.
 */
public final class PolymorphicKinds {
    public static final Object OPEN_KIND = PolymorphicKind.OPEN.INSTANCE;

    private PolymorphicKinds() {
    }
}
