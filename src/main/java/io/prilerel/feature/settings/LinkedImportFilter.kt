/*
 * Decides which LinkedContactRow values the import list shows; each constant's matches answers
 * that for one row.
 */
package io.prilerel.feature.settings

import unnamed.LinkedContactRow

/**
 * Which linked contacts the import list shows (its chips' labels are SwitchLambda 9's, in this
 * order): all, those not in Proton, and those in Proton with fields Proton lacks.
 */
enum class LinkedImportFilter {
	ALL,
	NOT_IN_PROTON,
	WITH_NEW_DETAILS;

	/**
	 * NOT_IN_PROTON and WITH_NEW_DETAILS never both match, since one needs inProton false and the
	 * other true. A row in Proton with newFields 0 matches only ALL.
	 */
	fun matches(row: LinkedContactRow): Boolean = when (this) {
		ALL -> true
		NOT_IN_PROTON -> !row.inProton
		WITH_NEW_DETAILS -> row.inProton && row.newFields > 0
	}
}
