package unnamed;

import io.prilerel.core.proton.api.contacts.ContactCardDto;
import io.prilerel.core.proton.api.http.AppVersionRejectedException;
import io.prilerel.core.proton.api.http.SessionRevokedException;

import kotlin.jvm.functions.Function0;

/**
 * Log texts built from one detail (run counts or an exception); kind picks the text, as in
 * DispatchThunk's log kinds. Exceptions give their message or code, never more.
 */
public final class DetailLogMessage implements Function0 {
    public final Object detail;
    public final byte kind;

    public DetailLogMessage(Object detail, byte kind) {
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                SyncCounters stats = (SyncCounters) this.detail;
                return "push done \u2014 pushed=" + stats.pushed + " created=" + stats.created + " updated=" + stats.updated
                        + " deleted=" + stats.deleted + " failed=" + stats.failed + " conflicted=" + stats.conflicted;
            }
            case 4: {
                SyncTotals stats = (SyncTotals) this.detail;
                return "pull done \u2014 server=" + stats.server + " inserted=" + stats.inserted + " updated=" + stats.updated
                        + " deleted=" + stats.deleted + " unchanged=" + stats.unchanged + " failed=" + stats.failed;
            }
            case 5:
                return "sync requires re-auth: " + ((AuthException) this.detail).getMessage();
            case 6:
                return "sync requires re-auth: session revoked (HTTP " + ((SessionRevokedException) this.detail).getHttpStatus() + ")";
            case 7:
                return "sync stopped \u2014 app version rejected (Code " + ((AppVersionRejectedException) this.detail).getProtonCode()
                        + "), update required";
            case 8:
                return "unknown Card.Type=" + ((ContactCardDto) this.detail).getType() + "; skipping";
            case 12:
                return "IMPP of protocol " + this.detail + " is not a valid URI; not written";
            case 9:
                return "vCard of a " + ((ContactCardEntry) this.detail).mode + " card did not parse; card skipped";
            default:
                // Kind 25: a key that did not open at sign-in.
                return "primary user key did not open at sign-in: " + ((KeyUnlockException) this.detail).getMessage();
        }
    }
}
