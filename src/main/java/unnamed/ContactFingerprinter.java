/*
 * fingerprint streams a contact's fields into one byte buffer through writeField. List fields
 * become joined strings: phones, addresses and im accounts go through the three per-item helpers,
 * and emails through an inline lambda. Photo bytes are appended last, then the buffer is hashed
 * and returned as lowercase hex behind a "v4:" tag. Nothing here keeps shared state, and each call
 * builds its own buffer and digest. Adding, dropping or reordering any field changes every
 * fingerprint produced.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Computes a versioned SHA-256 fingerprint over the fields of a contact row. The fields are written
 * in a fixed order, separated by the 0x1F unit separator; missing values are written as empty text.
 */
public final class ContactFingerprinter {
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final ContactFingerprinter INSTANCE = new ContactFingerprinter();

    /**
     * Writes only the UTF-8 bytes, with no length or terminator, so field boundaries come solely
     * from the separator bytes written between calls. A null value would throw here, which is why
     * callers replace nulls with "" first.
     */
    public static final void writeField(ByteArrayOutputStream stream, String value) throws IOException {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        stream.write(utf8);
    }

    /**
     * Any throwable, including an IOException or a missing SHA-256 provider, reaches
     * rethrowUnchecked and leaves unchanged, so callers get the checked exception without a throws
     * clause.
     */
    public final String fingerprint(ContactRow contact) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            String sourceId = contact.sourceId;
            writeField(buf, sourceId);
            // A 0x1F byte follows every field except the photo, so an empty field still holds its
            // own slot. For example, given name "Ann" with empty middle name stays distinct from
            // empty given name with middle name "Ann".
            byte[] separator1 = new byte[1];
            separator1[0] = '\u001f';
            buf.write(separator1);
            String displayName = contact.displayName;
            // A null display name and an empty one produce the same bytes and therefore the same
            // fingerprint.
            if (displayName == null) {
                displayName = "";
            }
            writeField(buf, displayName);
            byte[] separator2 = new byte[1];
            separator2[0] = '\u001f';
            buf.write(separator2);
            // When structuredName is null, all five name parts fall back to "", exactly as if each
            // were present but empty.
            ContactField contactField = contact.structuredName;
            // Declared here but filled only later from the organization, just before the
            // department field is written.
            String department = null;
            String familyName = contactField != null ? contactField.familyName : null;
            if (familyName == null) {
                familyName = "";
            }
            writeField(buf, familyName);
            byte[] separator3 = new byte[1];
            separator3[0] = '\u001f';
            buf.write(separator3);
            String givenName = contactField != null ? contactField.givenName : null;
            if (givenName == null) {
                givenName = "";
            }
            writeField(buf, givenName);
            byte[] separator4 = new byte[1];
            separator4[0] = '\u001f';
            buf.write(separator4);
            String middleName = contactField != null ? contactField.middleName : null;
            if (middleName == null) {
                middleName = "";
            }
            writeField(buf, middleName);
            byte[] separator5 = new byte[1];
            separator5[0] = '\u001f';
            buf.write(separator5);
            String prefix = contactField != null ? contactField.prefix : null;
            if (prefix == null) {
                prefix = "";
            }
            writeField(buf, prefix);
            byte[] separator6 = new byte[1];
            separator6[0] = '\u001f';
            buf.write(separator6);
            String suffix = contactField != null ? contactField.suffix : null;
            if (suffix == null) {
                suffix = "";
            }
            writeField(buf, suffix);
            byte[] separator7 = new byte[1];
            separator7[0] = '\u001f';
            buf.write(separator7);
            // Each email becomes its address, a bar, then whatever getEmailType returns for that
            // address, and items are joined with ",". List order counts, so the same emails in
            // another order give a different digest.
            writeField(buf, CollectionHelpers.joinToString$default(contact.emails, ",", null, null, (Function1<String, String>) address -> address + "|" + contact.getEmailType(address), 30));
            byte[] separator8 = new byte[1];
            separator8[0] = '\u001f';
            buf.write(separator8);
            // Each phone is rendered by phoneFingerprint through a method reference, then joined
            // with ",".
            writeField(buf, CollectionHelpers.joinToString$default(contact.phones, ",", null, null, new SuspendMethodRef(1, this, ContactFingerprinter.class, "phoneFingerprint", "phoneFingerprint(Lio/prilerel/core/contactswriter/PhoneEntry;)Ljava/lang/String;", 0, (byte) 10), 30));
            byte[] separator9 = new byte[1];
            separator9[0] = '\u001f';
            buf.write(separator9);
            // Each postal address is rendered by addressFingerprint, then joined with ",".
            writeField(buf, CollectionHelpers.joinToString$default(contact.addresses, ",", null, null, new SuspendMethodRef(1, this, ContactFingerprinter.class, "addressFingerprint", "addressFingerprint(Lio/prilerel/core/contactswriter/PostalAddress;)Ljava/lang/String;", 0, (byte) 11), 30));
            byte[] separator10 = new byte[1];
            separator10[0] = '\u001f';
            buf.write(separator10);
            OrganizationData organizationData = contact.organization;
            String company = organizationData != null ? organizationData.company : null;
            if (company == null) {
                company = "";
            }
            writeField(buf, company);
            byte[] separator11 = new byte[1];
            separator11[0] = '\u001f';
            buf.write(separator11);
            String title = organizationData != null ? organizationData.title : null;
            if (title == null) {
                title = "";
            }
            writeField(buf, title);
            byte[] separator12 = new byte[1];
            separator12[0] = '\u001f';
            buf.write(separator12);
            // Without an organization, department stays null and is written as "" like company and
            // title.
            if (organizationData != null) {
                department = organizationData.department;
            }
            writeField(buf, department != null ? department : "");
            byte[] separator13 = new byte[1];
            separator13[0] = '\u001f';
            buf.write(separator13);
            // Notes are joined with a newline rather than a comma, each in its plain string form.
            writeField(buf, CollectionHelpers.joinToString$default(contact.notes, "\n", null, null, null, 62));
            byte[] separator14 = new byte[1];
            separator14[0] = '\u001f';
            buf.write(separator14);
            // Each im account is rendered by imFingerprint, then joined with ",".
            writeField(buf, CollectionHelpers.joinToString$default(contact.imAccounts, ",", null, null, new SuspendMethodRef(1, this, ContactFingerprinter.class, "imFingerprint", "imFingerprint(Lio/prilerel/core/contactswriter/ImAccount;)Ljava/lang/String;", 0, (byte) 12), 30));
            byte[] separator15 = new byte[1];
            separator15[0] = '\u001f';
            buf.write(separator15);
            // Group row ids use their default string form, so ids 3 and 12 give "3,12".
            writeField(buf, CollectionHelpers.joinToString$default(contact.groupRowIds, ",", null, null, null, 62));
            byte[] separator16 = new byte[1];
            separator16[0] = '\u001f';
            buf.write(separator16);
            String birthday = contact.birthday;
            if (birthday == null) {
                birthday = "";
            }
            writeField(buf, birthday);
            byte[] separator17 = new byte[1];
            separator17[0] = '\u001f';
            buf.write(separator17);
            String anniversary = contact.anniversary;
            if (anniversary == null) {
                anniversary = "";
            }
            writeField(buf, anniversary);
            byte[] separator18 = new byte[1];
            separator18[0] = '\u001f';
            buf.write(separator18);
            writeField(buf, CollectionHelpers.joinToString$default(contact.nicknames, ",", null, null, null, 62));
            byte[] separator19 = new byte[1];
            separator19[0] = '\u001f';
            buf.write(separator19);
            writeField(buf, CollectionHelpers.joinToString$default(contact.websites, ",", null, null, null, 62));
            byte[] separator20 = new byte[1];
            separator20[0] = '\u001f';
            buf.write(separator20);
            // Photo bytes are written raw, with no separator after them. A missing photo adds
            // nothing, so it hashes the same as a photo with zero bytes.
            Photo2 photo = contact.photo;
            if (photo != null) {
                byte[] photoBytes = photo.bytes;
                buf.write(photoBytes);
            }
            // SHA-256 always yields 32 bytes, so the hex text is 64 characters and the whole
            // result 67 with the tag.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(buf.toByteArray());
            StringBuilder sb = new StringBuilder();
            // These empty appends add nothing, so the hex digits run together with no prefix or
            // separator.
            sb.append("");
            int i = 0;
            for (byte b : digest) {
                i++;
                if (i > 1) {
                    sb.append("");
                }
                // %02x on a Byte prints the unsigned value in two lowercase digits, so 10 becomes
                // "0a" and -1 becomes "ff".
                sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append("");
            return "v4:" + sb;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** One phone in the fingerprint: number and type; "|" cannot occur in either. */
    public final String phoneFingerprint(ContactSummary phone) {
        // String concatenation turns a null number or source into the text "null", unlike the
        // top-level fields above, which become "".
        return phone.number + "|" + phone.source;
    }

    /** One address in the fingerprint: its seven parts and type, in column order. */
    public final String addressFingerprint(ContactDetails address) {
        // With street "1 Main" and every other part null, this gives "1
        // Main|null|null|null|null|null|null|null".
        return address.street + "|" + address.extended + "|" + address.neighborhood + "|" + address.locality + "|"
                + address.region + "|" + address.postalCode + "|" + address.country + "|" + address.type;
    }

    /** One im handle in the fingerprint: handle, protocol, custom protocol label and type. */
    public final String imFingerprint(ContactIdentity im) {
        // Null parts appear as the text "null", as in the other two helpers.
        return im.handle + "|" + im.protocol + "|" + im.label + "|" + im.type;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates untouched.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
