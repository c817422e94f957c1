// Stands in for what ReflectionCache (the first commit's copy of kotlinx.serialization's internal
// JsonNamesMap) names: JsonConfiguration's two flags (CacheConfiguration: useAlternativeNames =
// lenientNames, ignoreUnknownKeys = markerAlwaysPresent, both off by default), the Json's
// DescriptorSchemaCache (CacheStore: descriptor -> key -> value), SerialDescriptor as it is read there
// (CacheTarget), buildDeserializationNamesMap (IndexMapBuilder: CacheTarget has no alternative names,
// so the map is empty), JsonIgnoreUnknownKeys (MarkerAnnotation) and the kind the name check compares
// with (NameValidator.reserved). The app's JSON goes through kotlinx.serialization's own Json.
package unnamed

import java.util.concurrent.ConcurrentHashMap

class CacheConfiguration {
    @JvmField
    var lenientNames: Boolean = false

    @JvmField
    var markerAlwaysPresent: Boolean = false
}

class CacheStore {
    @JvmField
    val map: Any = ConcurrentHashMap<Any, Any>(16)
}

interface CacheTarget {
    fun indexOf(name: String): Int

    fun getAnnotations(): List<Annotation>?

    fun getKind(): Any?
}

class IndexMapBuilder(
    @Suppress("UNUSED_PARAMETER") target: CacheTarget,
    @Suppress("UNUSED_PARAMETER") config: CacheConfig,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : () -> Map<String, Int> {
    override fun invoke(): Map<String, Int> = HashMap()
}

@Retention(AnnotationRetention.RUNTIME)
annotation class MarkerAnnotation

object NameValidator {
    @JvmField
    val reserved: Any = Any()
}
