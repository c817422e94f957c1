package unnamed;

import kotlin.reflect.KClass;

/**
 * Stands in for kotlinx.serialization's PolymorphicSerializer as DispatchThunk kind 2 reads it (its
 * base class as a field).
 */
public final class PolymorphicTypeSerializer {
    public final KClass baseClass;

    public PolymorphicTypeSerializer(KClass baseClass) {
        this.baseClass = baseClass;
    }
}
