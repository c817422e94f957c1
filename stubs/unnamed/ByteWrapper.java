package unnamed;

/**
 * Stands in for the toolkit's kind-byte singletons (DefaultSettings, ConstantHolder, ConstantsHolder,
 * and the serializers module DelegatedChannel hands to CacheConfig, kotlinx Json); no caller reads a
 * member beyond the kind.
 */
public final class ByteWrapper {
    public final byte kind;

    public ByteWrapper(byte kind) {
        this.kind = kind;
    }
}
