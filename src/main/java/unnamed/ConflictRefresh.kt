/*
 * Holds the two steps that push a local deletion after a conflict. refreshContact clears the
 * stored merge base, re-times the queued delete and then calls sync. syncContactsNow stamps the
 * request time in shared preferences and asks Android to run the contacts sync.
 */
package unnamed

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import io.prilerel.core.storage.db.dao.ContactMapDao
import io.prilerel.core.storage.db.dao.OutboxDao

/**
 * After a delete conflict resolved as "keep the local deletion" (ContactSyncHelper.syncAccount):
 * recordConflict has queued the delete again; the merge base is dropped so the edit check no
 * longer finds the server's edit, the delete is backdated past its hour's wait so it is sent at
 * once, and the sync is asked for.
 */
suspend fun refreshContact(contactMapDao: ContactMapDao, outboxDao: OutboxDao, protonId: String, sync: () -> Unit) {
    contactMapDao.setMergeBase(protonId, null)
    val queued = outboxDao.findLive(protonId)
    if (queued != null && queued.op == 2) {
        // Only a live entry with op 2 is moved back, by 60 * 60 * 1000 = 3,600,000 ms, and it
        // keeps its id and payload; any other queued operation keeps its own timing.
        outboxDao.replaceLive(queued.id, 2, queued.payload, queued.createdAt - 60 * 60 * 1000L)
    }
    sync()
}

/** Records the request time and asks Android for an expedited, forced contacts sync of the account. */
fun syncContactsNow(context: Context, account: Account) {
    context.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE).edit()
        .putLong("sync_requested_at", System.currentTimeMillis()).apply()
    val extras = Bundle()
    extras.putBoolean("expedited", true)
    extras.putBoolean("force", true)
    // The expedited and force extras ask the sync framework to run the sync at once rather than at
    // a time it schedules.
    ContentResolver.requestSync(account, "com.android.contacts", extras)
}
