package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;

import io.prilerel.app.settings.LinkedImportActivity;

import java.util.Objects;

/**
 * kind picks what invoke builds: 0 a ContactSyncManager, 1 ImportSteps, 2 PreviewImportSteps, 3 a
 * Boolean for an active network, any other value the stored sync request time.
 */
public final class ImportServiceFactory implements Function0 {

    public final byte kind;
    public final LinkedImportActivity activity;

    public ImportServiceFactory(LinkedImportActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        LinkedImportActivity activity = this.activity;
        switch (kind) {
            case 0:
            {
                int i = LinkedImportActivity.defaultFlags;
                Context context = Objects.requireNonNull(activity.getApplicationContext());
                // The reference names currentAccount() on LinkedImportActivity by its JVM
                // descriptor, returning an Account.
                ActionDispatcher dispatcher = new ActionDispatcher(0, activity, LinkedImportActivity.class, "currentAccount", "currentAccount()Landroid/accounts/Account;", 0, (byte) 12);
                return new ContactSyncManager(context, dispatcher);
            }
            case 1:
            {
                int i = LinkedImportActivity.defaultFlags;
                // The leading number is each target's parameter count, Continuation included:
                // getRawContacts takes 1, importContacts 3, getSyncStatus 2.
                SuspendMethodRef suspendMethodRef = new SuspendMethodRef(1, activity.getAccountState(), ContactSyncManager.class, "getRawContacts", "getRawContacts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 16);
                ImportManyMethodRef importManyMethodRef = new ImportManyMethodRef(3, activity.getAccountState(), ContactSyncManager.class, "importContacts", "importContacts(Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 1);
                MethodRef methodRef = new MethodRef(2, activity.getAccountState(), ContactSyncManager.class, "getSyncStatus", "getSyncStatus(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4);
                return new ImportSteps(suspendMethodRef, importManyMethodRef, methodRef);
            }
            case 2:
            {
                int i = LinkedImportActivity.defaultFlags;
                // loadContactDetails and uploadContacts each take one argument plus a Continuation,
                // hence 2; verifyAndSync takes only the Continuation.
                MethodRef methodRef1 = new MethodRef(2, activity.getAccountState(), ContactSyncManager.class, "loadContactDetails", "loadContactDetails(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 2);
                MethodRef methodRef2 = new MethodRef(2, activity.getAccountState(), ContactSyncManager.class, "uploadContacts", "uploadContacts(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 3);
                SuspendMethodRef suspendMethodRef1 = new SuspendMethodRef(1, activity.getAccountState(), ContactSyncManager.class, "verifyAndSync", "verifyAndSync(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 15);
                return new PreviewImportSteps(methodRef1, methodRef2, suspendMethodRef1);
            }
            case 3:
            {
                int i = LinkedImportActivity.defaultFlags;
                // getSystemService may yield null; that case and no active network both give
                // false.
                ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
                Network network = cm != null ? cm.getActiveNetwork() : null;
                return network != null;
            }
            default:
            {
                int i = LinkedImportActivity.defaultFlags;
                // Mode 0 is MODE_PRIVATE; an absent key yields 0L.
                SharedPreferences sp = activity.getSharedPreferences("prilerel_user_prefs", 0);
                return Long.valueOf(sp.getLong("sync_requested_at", 0L));
            }
        }
    }
}
