package unnamed

/** Whether a contact's raw contact can move into the Proton account, and whether moving loses data. */
enum class AccountMoveState { NONE, NEEDS_REVIEW, MOVES }

/** Where an imported contact's Proton copy stands. */
enum class ItemState { SYNCED, QUEUED, FAILED, CONFLICT }

enum class DetailType { PHONE, EMAIL, ADDRESS, ORGANIZATION, NOTE, IM, BIRTHDAY, ANNIVERSARY, NICKNAME, WEBSITE }

/** One field of the preview: its key (what uploadContacts takes), kind, text and source accounts. */
class ContactDetail(
	@JvmField val key: String,
	@JvmField val type: DetailType,
	@JvmField val value: String,
	@JvmField val accountLabel: String,
	@JvmField val icons: List<android.graphics.Bitmap>
)

/** The movable raw contact of a preview and the kinds of data a move would lose. */
class MoveSource(@JvmField val lostKinds: List<ContactPropertyKind>)

/** source is null when the contact has no raw contact that can move. */
class ContactDetailsResult(
	@JvmField val name: String?,
	@JvmField val details: List<ContactDetail>,
	@JvmField val canJoin: Boolean,
	@JvmField val source: MoveSource?
)
