/*
 * Function0 that builds one of two fixed log texts about a stored secret, putting only the key's
 * name into the text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Log texts about one secret-store key; kind picks the text, the key is named, never its value. */
public final class KeyLogMessage implements Function0 {
    public final byte kind;
    public final String key;

    public KeyLogMessage(byte kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                return "secret '" + key + "' did not decrypt — treated as missing";
            // Every kind other than 20 falls through to this text.
            default:
                return "secret '" + key + "' is not valid base64 — treated as missing";
        }
    }
}
