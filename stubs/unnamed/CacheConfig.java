package unnamed;

/**
 * Stands in for the serializer lookup TaggedHolder kind 8 holds (the same class as s2-adapter's
 * CacheConfig in AdapterRoles.kt, whose lookupSerializer the other callers use); no member is called
 * by TaggedHolder.
 */
public final class CacheConfig {
}
