package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Fixed log texts; kind picks the text. Kinds 11-15 are StatusMessageProvider's texts: that class
 * stays out of the build (its serializer and holder kinds name classes in no file and the left-out
 * ScrollableState), so its log kinds are built here once.
 */
public final class LogMessage implements Function0 {
    public final byte kind;

    public LogMessage(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                return "account already registered \u2014 refreshing state";
            case 12:
                return "contacts Settings row not initialized after login; next sync retries";
            case 13:
                return "sync failed (network)";
            case 14:
                return "contacts Settings init failed \u2014 continuing sync";
            case 15:
                return "sync paused \u2014 human verification required (Code 9001)";
            case 16:
                return "signed card has no signature; kept as unverified";
            case 17:
                return "encrypted card has no signature; decrypted as unverified";
            case 18:
                return "legacy auth prefs and their keystore key removed — sign in again";
            case 19:
                return "legacy auth keystore cleanup failed";
            default:
                return "legacy auth keystore key survived deleteEntry";
        }
    }
}
