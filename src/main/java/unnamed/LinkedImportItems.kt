package unnamed

/** Whether a contact's raw contact can move into the Proton account, and whether moving loses data. */
enum class AccountMoveState { NONE, NEEDS_REVIEW, MOVES }

/** Where an imported contact's Proton copy stands. */
enum class ItemState { SYNCED, QUEUED, FAILED, CONFLICT }

/** The movable raw contact of a preview and the kinds of data a move would lose. */
class MoveSource(@JvmField val lostKinds: List<ContactPropertyKind>)

/** source is null when the contact has no raw contact that can move. */
class ContactDetailsResult(
	@JvmField val name: String?,
	@JvmField val details: List<ListEntry>,
	@JvmField val canJoin: Boolean,
	@JvmField val source: MoveSource?
)
