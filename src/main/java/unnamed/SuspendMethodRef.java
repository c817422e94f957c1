/*
 * Each instance wraps one method of its receiver behind a single-argument invoke, and the kind set
 * at construction picks the method. For suspend methods the argument is the continuation, and the
 * method's result or suspension marker is returned. For the plain one-argument kinds the argument
 * is the method's own input, cast to the type it expects, and the method's value or Unit is
 * returned. The receiver and the reference data go to FunctionReferenceImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a suspend method without arguments (the continuation is the only one),
 * chosen by kind: 15 ContactSyncManager.verifyAndSync, 16 getRawContacts, 18-21 ImportSteps.setFilter,
 * setQuery, toggleSelected and PreviewImportSteps.start (one argument, no continuation), 6-9
 * ContactDiffUtil.emailKey, phoneKey, buildKey (the address key), imKey, 10-12
 * ContactFingerprinter.phoneFingerprint, addressFingerprint, imFingerprint, 22 SrpLoginModel.retryKeyDerivation,
 * 23-29 the settings model's references to AccountSyncController (SettingsSupplier 7), under the names
 * the controller gives them: 23 queryQuarantinedChanges, 24 queryAdjustedContacts = loadContactMappings,
 * 25 handleSyncIntervalChanged and 27 setSyncEnabled (one argument, no continuation), 26 performSyncNow
 * = requestSync, 28 performSignOut = signOut, 29 queryVerificationStats = loadSyncCounts.
 */
public final class SuspendMethodRef extends FunctionReferenceImpl implements Function1 {
    /**
     * Only the values with a case below have a method; any other value makes invoke throw.
     */
    public final byte kind;

    public SuspendMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Kinds with no case, such as 0 to 5, 13, 14 and 17, fall to the default and throw
        // IllegalStateException.
        switch (this.kind) {
            case 23:
                return ((AccountSyncController) this.receiver).queryQuarantinedChanges((Continuation) continuation);
            case 24:
                return ((AccountSyncController) this.receiver).loadContactMappings((Continuation) continuation);
            case 25:
                ((AccountSyncController) this.receiver).handleSyncIntervalChanged((Long) continuation);
                // These setters return nothing themselves, so Unit is returned to fit the function
                // type.
                return kotlin.Unit.INSTANCE;
            case 26:
                // requestSync takes no argument, so the value passed to invoke is ignored here.
                return ((AccountSyncController) this.receiver).requestSync();
            case 27:
                ((AccountSyncController) this.receiver).setSyncEnabled((Boolean) continuation);
                return kotlin.Unit.INSTANCE;
            case 28:
                return ((AccountSyncController) this.receiver).signOut((Continuation) continuation);
            case 29:
                return ((AccountSyncController) this.receiver).loadSyncCounts((Continuation) continuation);
            case 22:
                // Answers LoginError when no session UID is set, and LoginUnexpected when no
                // password is kept.
                return ((SrpLoginModel) this.receiver).retryKeyDerivation((Continuation) continuation);
            case 15:
                return ((ContactSyncManager) this.receiver).verifyAndSync((Continuation) continuation);
            case 16:
                return ((ContactSyncManager) this.receiver).getRawContacts((Continuation) continuation);
            // Kinds 18 to 21 are plain one-argument methods of the import screen's state.
            case 18:
                ((ImportSteps) this.receiver).setFilter((io.prilerel.feature.settings.LinkedImportFilter) continuation);
                // The cast argument is the filter itself; a value of any other type fails here
                // with ClassCastException.
                return kotlin.Unit.INSTANCE;
            case 19:
                ((ImportSteps) this.receiver).setQuery((String) continuation);
                return kotlin.Unit.INSTANCE;
            case 20:
                ((ImportSteps) this.receiver).toggleSelected((Long) continuation);
                return kotlin.Unit.INSTANCE;
            case 21:
                ((PreviewImportSteps) this.receiver).start((Long) continuation);
                return kotlin.Unit.INSTANCE;
            // Kinds 6 to 9 are ContactDiffUtil's item keys (one argument, no continuation).
            case 6:
                return ((ContactDiffUtil) this.receiver).emailKey((DecryptedEmail) continuation);
            case 7:
                return ((ContactDiffUtil) this.receiver).phoneKey((DecryptedTelephone) continuation);
            case 8:
                // buildKey is static, so the receiver is not used and only the address is passed.
                return ContactDiffUtil.buildKey((DecryptedAdr) continuation);
            case 9:
                return ((ContactDiffUtil) this.receiver).imKey((DecryptedIm) continuation);
            // Kinds 10 to 12 are ContactFingerprinter's per-item parts (one argument, no continuation).
            case 10:
                // Kinds 10 to 12 cast the argument to a different contact type each, so a
                // reference must be built with the kind that matches what it will be given.
                return ((ContactFingerprinter) this.receiver).phoneFingerprint((ContactSummary) continuation);
            case 11:
                return ((ContactFingerprinter) this.receiver).addressFingerprint((ContactDetails) continuation);
            case 12:
                return ((ContactFingerprinter) this.receiver).imFingerprint((ContactIdentity) continuation);
            default:
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
