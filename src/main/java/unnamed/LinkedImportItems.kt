/*
 * Plain value types for the contact import: two state enums and the result of loading a contact's
 * preview, whose extra getters only rename fields for the preview dialog.
 */
package unnamed

/** Whether a contact's raw contact can move into the Proton account, and whether moving loses data. */
enum class AccountMoveState { NONE, NEEDS_REVIEW, MOVES }

/** Where an imported contact's Proton copy stands. */
enum class ItemState { SYNCED, QUEUED, FAILED, CONFLICT }

/**
 * The movable raw contact of a preview and the kinds of data a move would lose (the preview dialog
 * reads it as its match, and the kinds as its reasons).
 */
class MoveSource(@JvmField val lostKinds: List<ContactPropertyKind>) {
	/**
	 * It returns the same list object as lostKinds, so both names always agree.
	 */
	val reasons: List<ContactPropertyKind> get() = lostKinds
}

/** source is null when the contact has no raw contact that can move. */
class ContactDetailsResult(
	@JvmField val name: String?,
	@JvmField val details: List<ListEntry>,
	@JvmField val canJoin: Boolean,
	@JvmField val source: MoveSource?
) {
	// The preview dialog's names for the same fields.
	val title: String? get() = name
	val isNew: Boolean get() = canJoin
	val match: MoveSource? get() = source
}
