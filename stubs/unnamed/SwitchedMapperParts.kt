// Stand-ins for the argument types of SwitchedMapper's cases whose classes are nowhere else in the
// tree (nothing builds them and no caller of those cases is known): each keeps only what its case
// reads.
package unnamed

/** Case 3's (summary label, vCard text) pair. */
class ContactEntity9(@JvmField val kind: ContactFileId, @JvmField val contactId: String)

/** Case 5's box: the case returns its value. */
class BoxedValue(@JvmField val value: Any?)

/** Cases 7, 18 and 23's argument: the cases return Unit without reading it. */
class CallbackArgument

/** Case 8's input type; only its VCardEntity instances are passed on. */
open class BasicDataExceptUnionStruct

class VCardEntity : BasicDataExceptUnionStruct()

/** Case 11's holder: the case returns its groups. */
class GroupsHolder(@JvmField val groups: Any?)

/** Cases 14-16's sortable row: a sort key and a direction (its ordinal, negated, orders in reverse). */
class ContactEntity10(val sortKey: Comparable<*>?, @JvmField val direction: Enum<*>)

/** Case 17's argument: the case answers true without reading it. */
class NetworkCheck

/** The companion case 17 touches (ConnectionMode.Companion); no member is read. */
class ConnectionModeCompanion

object ConnectionMode {
    @JvmField
    val Companion = ConnectionModeCompanion()
}
