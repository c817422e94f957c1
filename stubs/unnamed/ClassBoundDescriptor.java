package unnamed;

import kotlin.reflect.KClass;

/**
 * Stands in for kotlinx.serialization's ContextDescriptor: a descriptor bound to the class it serves.
 */
public final class ClassBoundDescriptor {
    public final BuiltDescriptor original;
    public final KClass kClass;

    public ClassBoundDescriptor(BuiltDescriptor original, KClass kClass) {
        this.original = original;
        this.kClass = kClass;
    }
}
