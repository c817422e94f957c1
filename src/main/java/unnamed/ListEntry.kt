package unnamed

import android.graphics.Bitmap

// One field of a contact's import preview (ContactSyncManager.loadContactDetails): the key the
// preview toggles it by, its kind, its value, the labels of the accounts it comes from, and their
// icons.
class ListEntry(
    @JvmField val key: String,
    @JvmField val kind: DetailType,
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val images: ArrayList<Bitmap>,
)
