/*
 * Supplies fixed log texts as a Function0, so it can go wherever a logger expects a message
 * supplier. kind is set once, so the same object returns the same string on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Fixed log texts; kind picks the text. Only the texts no first-commit class holds are here (the
 * login's and the adapter's are StatusMessageProvider's kinds).
 */
public final class LogMessage implements Function0 {
    public final byte kind;

    public LogMessage(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 16:
                return "signed card has no signature; kept as unverified";
            case 17:
                return "encrypted card has no signature; decrypted as unverified";
            case 18:
                return "legacy auth prefs and their keystore key removed — sign in again";
            case 19:
                return "legacy auth keystore cleanup failed";
            // Any kind other than 16 to 19 falls here, so an unknown kind still yields this text
            // instead of throwing.
            default:
                return "legacy auth keystore key survived deleteEntry";
        }
    }
}
