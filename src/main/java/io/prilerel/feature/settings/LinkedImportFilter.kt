package io.prilerel.feature.settings

import unnamed.AccountMoveState
import unnamed.LinkedContactRow

/** Which linked contacts the import list shows. */
enum class LinkedImportFilter {
	ALL,
	NOT_IN_PROTON,
	IN_PROTON,
	MOVABLE;

	fun matches(row: LinkedContactRow): Boolean = when (this) {
		ALL -> true
		NOT_IN_PROTON -> !row.inProton
		IN_PROTON -> row.inProton
		MOVABLE -> row.move != AccountMoveState.NONE
	}
}
