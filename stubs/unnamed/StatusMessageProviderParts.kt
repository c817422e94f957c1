// Stand-ins for the library parts that StatusMessageProvider's non-log kinds name (kotlinx.serialization's
// object descriptor of kotlin.Unit: SerialDescriptorImpl, ClassSerialDescriptorBuilder, StructureKind;
// serializer wrappers and singletons; kotlinx.coroutines' dispatcher holder; Compose holders). Nothing
// in the tree calls those kinds: the class is built for its log texts, so these carry the called members
// only and do no work.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Companions {
    companion object
}

class DescriptorHost

enum class DescriptorKind { CLASS, SINGLETON, ENUM }

class DescriptorRef

object StringChecks {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    val elements: MutableList<String> = ArrayList()
}

class SimpleDescriptor(
    @JvmField val serialName: String,
    @JvmField val kind: DescriptorKind,
    @JvmField val elementsCount: Int,
    @JvmField val typeParameters: List<Any?>,
    @JvmField val builder: DescriptorBuilder,
)

class SerializerWrapper(@JvmField val serializer: Any, @JvmField val kind: Byte)

object SerializerA

object SerializerB

object SerializerC

class SerializerD {
    companion object {
        @JvmField
        val instance = SerializerD()
    }
}

class NoOpHelper

object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}

object CoroutineContexts {
    @JvmField
    val context: CoroutineContext = EmptyCoroutineContext
}

class PlaceholderState

class MapHolder(@JvmField val map: LinkedHashMap<Any?, Any?>)

class DurationHolder(@JvmField val value: Long)

class EmptyHolder
