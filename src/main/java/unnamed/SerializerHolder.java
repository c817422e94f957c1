/*
 * serializer() returns the shared SerializerHolderImpl instance, so every call yields the same
 * serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final SerializerArray serializer() {
        return SerializerHolderImpl.INSTANCE;
    }
}
