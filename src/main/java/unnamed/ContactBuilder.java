/*
 * Collects the data rows of one raw contact from an Android contacts cursor and turns them into a
 * ContactRow. readRow is called once per row and dispatches on the row's MIME type: single-valued
 * fields such as the display name, organization and photo are overwritten, so the last row wins,
 * while lists are appended to. After all rows are read, build filters the e-mails, removes
 * duplicate group IDs and returns null when nothing worth keeping was seen. The emails list holds
 * Pair(address, isPrimary) entries, not plain strings.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ContactBuilder {

    /**
     * When false, group_membership rows are ignored and groupIds stays empty.
     */
    public final boolean includeGroups;

    /**
     * Emails of this contact.
     */
    public final ArrayList emails;
    /**
     * Maps an e-mail address to its first HOME or WORK type; OTHER is never stored.
     */
    public final LinkedHashMap emailTypes;
    public final ArrayList phones;
    public final ArrayList addresses;
    public final ArrayList notes;
    public final ArrayList ims;
    public final ArrayList nicknames;
    public final ArrayList websites;
    /**
     * Group IDs assigned to this contact.
     */
    public final ArrayList groupIds;
    /**
     * Display name.
     */
    public String displayName;
    /**
     * Structured name
     */
    public ContactField structuredName;
    public OrganizationData organization;
    public Photo2 photo;
    public String jobTitle;
    public String birthday;

    public ContactBuilder(boolean includeGroups) {
        this.includeGroups = includeGroups;
        this.emails = new ArrayList();
        this.emailTypes = new LinkedHashMap();
        this.phones = new ArrayList();
        this.addresses = new ArrayList();
        this.notes = new ArrayList();
        this.ims = new ArrayList();
        this.nicknames = new ArrayList();
        this.websites = new ArrayList();
        this.groupIds = new ArrayList();
    }

    public final void readRow(Cursor cursor, ContactColumns columns) {
        // The same generic data columns carry different fields for each MIME type, as the cases
        // below show.
        int mimeColumn = columns.mimeType;
        int dataColumn = columns.data1;
        int typeColumn = columns.data2;
        int data4Column = columns.data4;
        int data6Column = columns.data6;
        int data5Column = columns.data5;
        // Read for every row but used only by address, phone and e-mail entries.
        boolean isPrimary = cursor.getInt(columns.isPrimary) == 1;

        String mime = cursor.getString(mimeColumn);
        // Rows without a MIME type are skipped; unknown types fall to the empty default.
        if (mime == null) return;

        switch (mime) {
            case "vnd.android.cursor.item/name" -> {
                displayName = cursor.getString(dataColumn);
                var first = cursor.getString(typeColumn);
                var last = cursor.getString(columns.data3);
                var prefix = cursor.getString(data4Column);
                var mid = cursor.getString(data5Column);
                var suffix = cursor.getString(data6Column);

                var parts = ArraysKt.asList(new String[] { first, last, mid, prefix, suffix });

                if (parts.isEmpty())
                    return;
                // displayName is overwritten by every name row, even with null, but structuredName
                // is replaced only when at least one of the five parts is non-null, so an all-null
                // row keeps an earlier structured name.
                for (var part : parts) {
                    if (part != null) {
                        structuredName = new ContactField(first, last, mid, prefix, suffix);
                        break;
                    }
                }
            }
            case "vnd.android.cursor.item/organization" -> {
                // Company comes from data1, department from data5 and title from data4; a later
                // organization row replaces this one even when all three are null.
                var orgName = cursor.getString(dataColumn);
                var department = cursor.getString(data5Column);
                var jobTitle = cursor.getString(data4Column);
                organization = new OrganizationData(orgName, department, jobTitle);
            }
            case "vnd.android.cursor.item/photo" -> {
                var photoBlobCol = columns.photo;
                byte[] photoBytes = cursor.getBlob(photoBlobCol);
                // Null or zero-length blobs leave any earlier photo in place.
                if (photoBytes != null && photoBytes.length != 0) {
                    photo = new Photo2(photoBytes);
                }
            }
            case "vnd.android.cursor.item/nickname",
                 "vnd.android.cursor.item/website" -> {
                var value = cursor.getString(dataColumn);
                if (value != null) {
                    // Values are trimmed and blank ones dropped; the MIME type picks the list, and
                    // duplicates are kept.
                    var clean = StringsKt.trim(value).toString();
                    if (clean.length() > 0) {
                        if (mime.equals("vnd.android.cursor.item/nickname")) {
                            nicknames.add(clean);
                        } else if (mime.equals("vnd.android.cursor.item/website")) {
                            websites.add(clean);
                        } else if (cursor.getInt(typeColumn) == 3) {
                            jobTitle = clean;
                        } else if (cursor.getInt(typeColumn) == 1) {
                            birthday = clean;
                        }
                    }
                }
            }
            case "vnd.android.cursor.item/contact_event" -> {
                // Same trim-and-drop-blank handling; the MIME checks cannot match in this case, so
                // the type code in data2 alone decides which field the value fills, and other
                // codes discard it.
                var value = cursor.getString(dataColumn);
                if (value != null) {
                    var clean = StringsKt.trim(value).toString();
                    if (clean.length() > 0) {
                        if (mime.equals("vnd.android.cursor.item/nickname")) {
                            nicknames.add(clean);
                        } else if (mime.equals("vnd.android.cursor.item/website")) {
                            websites.add(clean);
                        } else if (cursor.getInt(typeColumn) == 3) {
                            jobTitle = clean;
                        } else if (cursor.getInt(typeColumn) == 1) {
                            birthday = clean;
                        }
                    }
                }
            }
            case "vnd.android.cursor.item/note" -> {
                var value = cursor.getString(dataColumn);
                // Notes are kept untrimmed, so a note of only spaces still counts as a detail in
                // build.
                if (value == null) return;
                notes.add(value);
            }
            case "vnd.android.cursor.item/im" -> {
                var data = cursor.getString(dataColumn);
                if (data == null) return;
                var protocolCol = columns.data5;
                // Codes 0..8 map to named protocols; any other value, for example -1, maps to
                // CUSTOM, and the data6 label is stored whatever the protocol.
                int protocolCode = cursor.getInt(protocolCol);

                var protocol = switch (protocolCode) {
                    case 0 -> ImProtocol.AIM;
                    case 1 -> ImProtocol.MSN;
                    case 2 -> ImProtocol.YAHOO;
                    case 3 -> ImProtocol.SKYPE;
                    case 4 -> ImProtocol.QQ;
                    case 5 -> ImProtocol.GOOGLE_TALK;
                    case 6 -> ImProtocol.ICQ;
                    case 7 -> ImProtocol.JABBER;
                    case 8 -> ImProtocol.NETMEETING;
                    default -> ImProtocol.CUSTOM;
                };

                var customCol = columns.data6;
                String label = cursor.getString(customCol);

                var type = switch (cursor.getInt(typeColumn)) {
                    case 1 -> ImType.HOME;
                    case 2 -> ImType.WORK;
                    default -> ImType.OTHER;
                };

                ims.add(new ContactIdentity(data, protocol, label, type));
            }
            case "vnd.android.cursor.item/postal-address_v2" -> {
                var streetColumn = columns.data4;
                var street = cursor.getString(streetColumn);
                var poboxColumn = columns.data5;
                var pobox = cursor.getString(poboxColumn);
                var cityColumn = columns.data6;
                var city = cursor.getString(cityColumn);
                var stateColumn = columns.data7;
                var state = cursor.getString(stateColumn);
                var postalCodeColumn = columns.data8;
                var postalCode = cursor.getString(postalCodeColumn);
                var countryColumn = columns.data9;
                var country = cursor.getString(countryColumn);
                var isoColumn = columns.data10;
                var isoCountryCode = cursor.getString(isoColumn);
                var type = switch (cursor.getInt(typeColumn)) {
                    case 1 -> PostalType.HOME;
                    case 2 -> PostalType.WORK;
                    default -> PostalType.OTHER;
                };

                // The locals keep older names for the provider's columns: data6 is the
                // neighborhood, data7 the city, data8 the region, data9 the postcode and data10
                // the country; the PO box goes in as extended. An address is added even when
                // every field is null.
                var address = new ContactDetails(
                    street,
                    state,
                    postalCode,
                    country,
                    isoCountryCode,
                    city,
                    pobox,
                    type,
                    isPrimary
                );
                addresses.add(address);
            }
            case "vnd.android.cursor.item/phone_v2" -> {
                String number = cursor.getString(dataColumn);
                if (number == null) return;
                // Example: data2 = 2 becomes a MOBILE entry, while a code outside the seven
                // listed, such as 7, becomes OTHER. Null numbers are skipped but empty strings are
                // kept.
                var type = switch (cursor.getInt(typeColumn)) {
                    case 12 -> ContactSource2.MAIN;
                    case 1 -> ContactSource2.HOME;
                    case 2 -> ContactSource2.MOBILE;
                    case 3 -> ContactSource2.WORK;
                    case 4 -> ContactSource2.FAX_WORK;
                    case 5 -> ContactSource2.FAX_HOME;
                    case 6 -> ContactSource2.PAGER;
                    default -> ContactSource2.OTHER;
                };
                phones.add(new ContactSummary(number, type, isPrimary));
            }
            case "vnd.android.cursor.item/email_v2" -> {
                String address = cursor.getString(dataColumn);
                if (address == null) return;
                // Every row is appended, duplicates included; build later drops blank addresses
                // and the primary flag.
                var cached = new Pair(address, isPrimary);
                emails.add(cached);
                int typeCode = cursor.getInt(typeColumn);
                var emailType = switch (typeCode) {
                    case 1 -> EmailType2.HOME;
                    case 2 -> EmailType2.WORK;
                    default -> EmailType2.OTHER;
                };
                // Since OTHER is never stored, an address first seen as OTHER and later as WORK
                // ends up mapped to WORK.
                if (emailType != EmailType2.OTHER) {
                    // Keep the first type seen for an address
                    emailTypes.putIfAbsent(address, emailType);
                }
            }
            case "vnd.android.cursor.item/group_membership" -> {
                if (!this.includeGroups) return;
                // data1 holds the group row ID; null values are skipped here and duplicates are
                // removed in build.
                if (!cursor.isNull(dataColumn)) {
                    Long gid = cursor.getLong(dataColumn);
                    groupIds.add(gid);
                }
            }
            default -> {
            }
        }

    }

    public final ContactRow build(String rawContactId) {
        // Drops blank or whitespace-only addresses and keeps only the address string of each pair,
        // in row order.
        Iterable filtered = CollectionsKt.filter(emails, (Function1<Pair, Boolean>) record -> !StringsKt.isBlank((String) record.getFirst()));
        var emailList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (var item : (Iterable<Pair>) filtered) {
            emailList.add((String) item.getFirst());
        }

        // A row is returned when there is a non-blank display name or a structured name, any
        // non-empty detail list, or an organization, photo, job title or birthday. Group IDs and
        // e-mail types do not count, so a contact with only group memberships yields null.
        var hasName = displayName != null && !StringsKt.isBlank(displayName) || structuredName != null;
        var sections = new List[]{emailList, phones, addresses, ims, notes, nicknames, websites};
        var lists = ArraysKt.asList(sections);
        boolean hasDetails = false;
        for (var list : lists) {
            if (!((List) list).isEmpty()) {
                hasDetails = true;
                break;
            }
        }

        boolean hasExtra = organization != null || photo != null || jobTitle != null || birthday != null;
        boolean isValid = hasName || hasDetails || hasExtra;
        if (!isValid) return null;
        return new ContactRow(
            rawContactId,
            displayName,
            structuredName,
            emailList,
            phones,
            addresses,
            organization,
            notes,
            ims,
            jobTitle,
            birthday,
            nicknames,
            websites,
            photo,
            CollectionsKt.distinct(groupIds),
            MapsKt.toMap(emailTypes)
        );
    }
}
