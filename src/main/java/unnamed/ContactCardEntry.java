/*
 * An immutable value, built once per card and read field by field.
 */
package unnamed;

/**
 * One card of a contact after decryption: its mode, the vCard text, and whether its signature
 * checked out.
 */
public final class ContactCardEntry {
    public final SigningMode mode;
    public final String vcard;
    public final boolean verified;

    public ContactCardEntry(SigningMode mode, String vcard, boolean verified) {
        this.mode = mode;
        this.vcard = vcard;
        this.verified = verified;
    }
}
