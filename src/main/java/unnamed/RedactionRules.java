/*
 * Holds the compiled patterns the redacting logger applies; the private constructor keeps the
 * class from being instantiated, so the rules are only reached as static fields.
 */
package unnamed;

import kotlin.text.Regex;

/**
 * What the redacting logger takes out of a message before it reaches a sink: secrets written as
 * name=value, bearer tokens, e-mail addresses, and armored PGP blocks.
 */
public final class RedactionRules {
    /** A secret's name followed by its value; the name is kept. */
    public static final Regex primary = new Regex(
            "(?i)\\b(access_token|refresh_token|key_password|hv_token|password|token|uid)(\"?\\s*[:=]\\s*\"?)([^\\s\"',;&]+)");
    public static final Regex secondary = new Regex("(?i)\\bBearer\\s+[A-Za-z0-9._~+/=-]+");
    public static final Regex tertiary = new Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    /**
     * The lazy middle stops at the first END line, so two armored blocks are two matches and the
     * text between them survives.
     */
    public static final Regex pgpBlock = new Regex("-----BEGIN PGP [A-Z ]+-----[\\s\\S]*?-----END PGP [A-Z ]+-----");

    private RedactionRules() {
    }
}
