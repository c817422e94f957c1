// Stands in for the kotlinx.serialization pieces ConstantProvider (cases 2-15, the lazy serializers of
// list properties) builds: SimpleProvider is the merged list serializer (kind 0: ArrayListSerializer
// of its element), ElementSerializer the String serializer under ConstantProvider's name; both hand
// on to kotlinx's own.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("UNCHECKED_CAST")
class SimpleProvider(element: KSerializer<*>, @JvmField val kind: Byte) :
    KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)

object ElementSerializer : KSerializer<String> by String.serializer()
