/*
 * An immutable contact record that holds name data, lists of emails, phones, addresses and other
 * details, an optional photo, group row ids, and a map from email address to email type. The
 * primary constructor stores its arguments as given and refuses a row that has neither a usable
 * name nor any field. A second constructor fills in defaults chosen by flag bits, and copy
 * rebuilds a row with new group ids. equals, hashCode and toString cover every field.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContactRow {
    public final String sourceId;
    public final String displayName;
    public final ContactField structuredName;
    public final List emails;
    public final List phones;
    public final List addresses;
    public final OrganizationData organization;
    public final List notes;
    public final List imAccounts;
    public final String birthday;
    public final String anniversary;
    public final List nicknames;
    public final List websites;
    public final Photo2 photo;
    public final List groupRowIds;
    /**
     * Keyed by email string; getEmailType falls back to OTHER for any address missing from it.
     */
    public final Map emailTypes;

    public ContactRow(String sourceId, String displayName, ContactField structuredName, ArrayList emails, ArrayList phones, ArrayList addresses, OrganizationData organization, ArrayList notes, ArrayList imAccounts, String birthday, String anniversary, ArrayList nicknames, ArrayList websites, Photo2 photo, LinkedHashMap emailTypes, int flags) {
        // Bit 8192 drops the photo, bit 32768 swaps the email-type map for an empty one, and group
        // ids always start empty. For example, flags = 8192 keeps emailTypes but passes a null
        // photo.
        this(sourceId, displayName, structuredName, emails, phones, addresses, organization, notes, imAccounts, birthday, anniversary, nicknames, websites, (flags & 8192) != 0 ? null : photo, EmptyList.INSTANCE, (flags & 32768) != 0 ? MapsKt.emptyMap() : emailTypes);
    }

    public ContactRow(String sourceId, String displayName, ContactField contactField, List emails, List phones, List addresses, OrganizationData organizationData, List list, List list2, String str, String str2, List list3, List list4, Photo2 photo2, List list5, Map emailTypes) {
        boolean hasName;
        this.sourceId = sourceId;
        this.displayName = displayName;
        this.structuredName = contactField;
        this.emails = emails;
        this.phones = phones;
        this.addresses = addresses;
        this.organization = organizationData;
        this.notes = list;
        this.imAccounts = list2;
        this.birthday = str;
        this.anniversary = str2;
        this.nicknames = list3;
        this.websites = list4;
        this.photo = photo2;
        this.groupRowIds = list5;
        this.emailTypes = emailTypes;
        // A name counts when displayName is non-null and not blank; otherwise a non-null
        // structured name suffices. For example, displayName "  " with a null structuredName gives
        // hasName = false.
        if (displayName != null && !StringsKt.isBlank(displayName)) {
            hasName = true;
        } else {
            hasName = contactField != null;
        }
        // Counts as a field: any non-empty list among emails, phones, addresses, IM accounts,
        // notes, nicknames and websites, or a non-null organization, photo, birthday or
        // anniversary. groupRowIds and emailTypes don't count. These lists must be non-null, since
        // isEmpty is called on each.
        boolean hasField = (emails.isEmpty() && phones.isEmpty() && addresses.isEmpty() && list2.isEmpty() && organizationData == null && list.isEmpty() && photo2 == null && str == null && str2 == null && list3.isEmpty() && list4.isEmpty()) ? false : true;
        if (hasName || hasField) {
            return;
        }
        // A row with nothing in it is rejected; if Checks.fail returns, throw null still aborts
        // construction.
        Checks.fail("ContactRow must carry a name or at least one field");
        throw null;
    }

    public static ContactRow copy(ContactRow row, List list, int flags) {
        String sourceId;
        // Flag bit 1 keeps the original sourceId; without it the copy gets an empty sourceId.
        // Every other field is passed through by reference, and list replaces groupRowIds. The
        // copy passes the constructor's check because the checked fields are unchanged.
        if ((flags & 1) != 0) {
            sourceId = row.sourceId;
        } else {
            sourceId = "";
        }
        String displayName = row.displayName;
        ContactField structuredName = row.structuredName;
        List emails = row.emails;
        List phones = row.phones;
        List addresses = row.addresses;
        OrganizationData organization = row.organization;
        List notes = row.notes;
        List imAccounts = row.imAccounts;
        String birthday = row.birthday;
        String anniversary = row.anniversary;
        List nicknames = row.nicknames;
        List websites = row.websites;
        Photo2 photo = row.photo;
        Map emailTypes = row.emailTypes;
        return new ContactRow(sourceId, displayName, structuredName, emails, phones, addresses, organization, notes, imAccounts, birthday, anniversary, nicknames, websites, photo, list, emailTypes);
    }

    public final EmailType2 getEmailType(String email) {
        // A plain map lookup; a missing key or a null value both fall through to OTHER.
        EmailType2 emailType2 = (EmailType2) this.emailTypes.get(email);
        if (emailType2 == null) {
            return EmailType2.OTHER;
        }
        return emailType2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactRow)) {
            return false;
        }
        ContactRow contactRow = (ContactRow) other;
        // Compares all 16 fields with null-tolerant Intrinsics.areEqual, which compares lists and
        // maps by their own equals.
        if (!Intrinsics.areEqual(this.sourceId, contactRow.sourceId) || !Intrinsics.areEqual(this.displayName, contactRow.displayName) || !Intrinsics.areEqual(this.structuredName, contactRow.structuredName) || !Intrinsics.areEqual(this.emails, contactRow.emails) || !Intrinsics.areEqual(this.phones, contactRow.phones) || !Intrinsics.areEqual(this.addresses, contactRow.addresses) || !Intrinsics.areEqual(this.organization, contactRow.organization) || !Intrinsics.areEqual(this.notes, contactRow.notes) || !Intrinsics.areEqual(this.imAccounts, contactRow.imAccounts) || !Intrinsics.areEqual(this.birthday, contactRow.birthday) || !Intrinsics.areEqual(this.anniversary, contactRow.anniversary) || !Intrinsics.areEqual(this.nicknames, contactRow.nicknames) || !Intrinsics.areEqual(this.websites, contactRow.websites) || !Intrinsics.areEqual(this.photo, contactRow.photo) || !Intrinsics.areEqual(this.groupRowIds, contactRow.groupRowIds) || !Intrinsics.areEqual(this.emailTypes, contactRow.emailTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sourceId is hashed without a null check, while each other nullable single field
        // contributes 0 when null. The running total is multiplied by 31 after each field, and
        // list fields go through HashUtil.combine with the same multiplier.
        int result = this.sourceId.hashCode() * 31;
        String displayName = this.displayName;
        result = (result + (displayName == null ? 0 : displayName.hashCode())) * 31;
        ContactField structuredName = this.structuredName;
        result = (result + (structuredName == null ? 0 : structuredName.hashCode())) * 31;
        result = HashUtil.combine(this.emails, result, 31);
        result = HashUtil.combine(this.phones, result, 31);
        result = HashUtil.combine(this.addresses, result, 31);
        OrganizationData organization = this.organization;
        result = (result + (organization == null ? 0 : organization.hashCode())) * 31;
        result = HashUtil.combine(this.notes, result, 31);
        result = HashUtil.combine(this.imAccounts, result, 31);
        String birthday = this.birthday;
        result = (result + (birthday == null ? 0 : birthday.hashCode())) * 31;
        String anniversary = this.anniversary;
        result = (result + (anniversary == null ? 0 : anniversary.hashCode())) * 31;
        result = HashUtil.combine(this.nicknames, result, 31);
        result = HashUtil.combine(this.websites, result, 31);
        Photo2 photo = this.photo;
        // The photo contributes the content hash of its byte array rather than the Photo2 object's
        // own hash.
        result = (result + (photo != null ? Arrays.hashCode(photo.bytes) : 0)) * 31;
        result = HashUtil.combine(this.groupRowIds, result, 31);
        // emailTypes is added last, without a further multiply.
        return this.emailTypes.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, with field names, inside ContactRow(...).
        return HashUtil.beginString("ContactRow(sourceId=", this.sourceId, ", displayName=", this.displayName, ", structuredName=").append(this.structuredName)
                .append(", emails=").append(this.emails).append(", phones=").append(this.phones).append(", addresses=").append(this.addresses)
                .append(", organization=").append(this.organization).append(", notes=").append(this.notes).append(", imAccounts=").append(this.imAccounts)
                .append(", birthday=").append(this.birthday).append(", anniversary=").append(this.anniversary).append(", nicknames=").append(this.nicknames)
                .append(", websites=").append(this.websites).append(", photo=").append(this.photo).append(", groupRowIds=").append(this.groupRowIds)
                .append(", emailTypes=").append(this.emailTypes).append(")").toString();
    }
}
