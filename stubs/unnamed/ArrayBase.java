// Stands in for kotlinx.serialization's internal PrimitiveArrayBuilder (its members are module-internal, so
// Java cannot override them): the growable primitive array a serializer fills and then builds.
package unnamed;

public abstract class ArrayBase {
    public abstract int size();

    public abstract void ensureCapacity(int minCapacity);

    public abstract Object build();
}
