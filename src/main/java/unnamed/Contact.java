/*
 * Holds one decrypted contact record as immutable fields: names, list properties such as emails
 * and phones, photo data, a verified flag and two card counts. Instances come from four routes:
 * the plain constructor, the default-filling constructor, the serializer constructor and the
 * static copy. The serializer constructor checks that required properties were seen and fills
 * absent optional ones with null or an empty list. The static copy keeps chosen fields from an
 * existing contact. equals, hashCode and toString all walk the same 21 fields in the same order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class Contact {
    public static final ContactCompanion Companion = new ContactCompanion();
    // Serializers of the list properties, created on first use; null where none is needed.
    public static final Lazy[] childSerializers;
    public final List addresses;
    public final String anniversary;
    public final int cardCount;
    /**
     * Left as an empty list by the serializer constructor, so only the other constructors and copy
     * ever give it content.
     */
    public final List cards;
    public final String fullName;
    public final String acmeContactId;
    public final String acmeUid;
    public final List emails;
    public final List imAccounts;
    public final DecryptedStructuredName structuredName;
    public final String localPhotoHash;
    public final List notes;
    public final Organization2 organization;
    public final List phones;
    /**
     * Never read from serialized input: the serializer constructor always stores null here.
     */
    public final Photo2 photo;
    public final String serverPhotoHash;
    public final List websites;
    public final String birthday;
    public final List nicknames;
    public final int unverifiedCardCount;
    public final boolean verified;

    static {
        ConstantProvider emailsSerializer = new ConstantProvider((byte) 3);
        // With PUBLICATION, several threads may run an initializer at once, but only the first
        // finished value is kept and returned to everyone.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The 19 slots follow the serializer's property order, which leaves out photo and cards.
        // The seven non-null slots line up with emails, phones, addresses, notes, imAccounts,
        // nicknames and websites. The null slots are organization and the scalar properties.
        childSerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(mode, emailsSerializer),
                LazyKt.lazy(mode, new ConstantProvider((byte) 4)), LazyKt.lazy(mode, new ConstantProvider((byte) 5)),
                null, LazyKt.lazy(mode, new ConstantProvider((byte) 6)), LazyKt.lazy(mode, new ConstantProvider((byte) 7)), null, null,
                LazyKt.lazy(mode, new ConstantProvider((byte) 8)), LazyKt.lazy(mode, new ConstantProvider((byte) 9)), null, null, null, null, null};
    }

    /**
     * Stores every argument as given, with no null checks or copying of lists. The argument order
     * differs from the field declaration order, and the other constructors and copy all pass their
     * values in this order.
     */
    public Contact(String acmeContactId, String acmeUid, String fullName, DecryptedStructuredName structuredName, List emails, List phones, List addresses, Organization2 organization, List notes, List imAccounts, String birthday, String anniversary, List nicknames, List websites, Photo2 photo, String serverPhotoHash, String localPhotoHash, boolean verified, int cardCount, int unverifiedCardCount, List cards) {
        this.acmeContactId = acmeContactId;
        this.acmeUid = acmeUid;
        this.fullName = fullName;
        this.structuredName = structuredName;
        this.emails = emails;
        this.phones = phones;
        this.addresses = addresses;
        this.organization = organization;
        this.notes = notes;
        this.imAccounts = imAccounts;
        this.birthday = birthday;
        this.anniversary = anniversary;
        this.nicknames = nicknames;
        this.websites = websites;
        this.photo = photo;
        this.serverPhotoHash = serverPhotoHash;
        this.localPhotoHash = localPhotoHash;
        this.verified = verified;
        this.cardCount = cardCount;
        this.unverifiedCardCount = unverifiedCardCount;
        this.cards = cards;
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public Contact(String acmeContactId, String acmeUid, String fullName, DecryptedStructuredName structuredName,
            List emails, List phones, List addresses, Organization2 organization, List notes, List imAccounts,
            String birthday, String anniversary, List nicknames, List websites, Photo2 photo, String serverPhotoHash,
            boolean verified, int cardCount, int unverifiedCardCount, ArrayList cards, int defaultsMask) {
        // Mask bits follow the primary constructor's argument positions, so birthday, the eleventh
        // argument, is 1 << 10 = 0x400. For example, defaultsMask 0x1400 gives a null birthday and
        // an empty nicknames list. localPhotoHash has no parameter here and is always null. photo
        // is passed through with no mask check.
        this(acmeContactId, acmeUid, fullName, structuredName, emails, phones, addresses, organization, notes,
                imAccounts, (defaultsMask & 0x400) != 0 ? null : birthday,
                (defaultsMask & 0x800) != 0 ? null : anniversary,
                (defaultsMask & 0x1000) != 0 ? EmptyList.INSTANCE : nicknames,
                (defaultsMask & 0x2000) != 0 ? EmptyList.INSTANCE : websites, photo,
                (0x8000 & defaultsMask) != 0 ? null : serverPhotoHash, null, verified, cardCount, unverifiedCardCount,
                (defaultsMask & 0x100000) != 0 ? EmptyList.INSTANCE : cards);
    }

    // Used by the serializer; seenMask tells which properties were present in the input.
    public Contact(int seenMask, String acmeContactId, String acmeUid, String fullName, DecryptedStructuredName structuredName,
            List emails, List phones, List addresses, Organization2 organization, List notes, List imAccounts,
            String birthday, String anniversary, List nicknames, List websites, String serverPhotoHash,
            String localPhotoHash, boolean verified, int cardCount, int unverifiedCardCount) {
        // 0x70017 sets bits 0, 1, 2, 4, 16, 17 and 18, which in the serializer's order are
        // acmeContactId, acmeUid, fullName, emails, verified, cardCount and unverifiedCardCount.
        // For example, seenMask 0x70007 lacks emails and goes to the missing-field exception. The
        // throw null line only closes the branch.
        if (458775 != (seenMask & 0x70017)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 458775, ContactJsonSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.acmeContactId = acmeContactId;
        this.acmeUid = acmeUid;
        this.fullName = fullName;
        // Bits here count in the serializer's order, which has no photo slot. So serverPhotoHash
        // is 0x4000 and localPhotoHash is 0x8000, unlike the copy method, where those bits are
        // 0x8000 and 0x10000.
        if ((seenMask & 8) == 0) {
            this.structuredName = null;
        } else {
            this.structuredName = structuredName;
        }
        this.emails = emails;
        // A single shared empty list stands in for every absent list property.
        EmptyList empty = EmptyList.INSTANCE;
        if ((seenMask & 0x20) == 0) {
            this.phones = empty;
        } else {
            this.phones = phones;
        }
        if ((seenMask & 0x40) == 0) {
            this.addresses = empty;
        } else {
            this.addresses = addresses;
        }
        if ((seenMask & 0x80) == 0) {
            this.organization = null;
        } else {
            this.organization = organization;
        }
        if ((seenMask & 0x100) == 0) {
            this.notes = empty;
        } else {
            this.notes = notes;
        }
        if ((seenMask & 0x200) == 0) {
            this.imAccounts = empty;
        } else {
            this.imAccounts = imAccounts;
        }
        if ((seenMask & 0x400) == 0) {
            this.birthday = null;
        } else {
            this.birthday = birthday;
        }
        if ((seenMask & 0x800) == 0) {
            this.anniversary = null;
        } else {
            this.anniversary = anniversary;
        }
        if ((seenMask & 0x1000) == 0) {
            this.nicknames = empty;
        } else {
            this.nicknames = nicknames;
        }
        if ((seenMask & 0x2000) == 0) {
            this.websites = empty;
        } else {
            this.websites = websites;
        }
        // photo is not part of the serialized form.
        this.photo = null;
        if ((seenMask & 0x4000) == 0) {
            this.serverPhotoHash = null;
        } else {
            this.serverPhotoHash = serverPhotoHash;
        }
        if ((seenMask & 0x8000) == 0) {
            this.localPhotoHash = null;
        } else {
            this.localPhotoHash = localPhotoHash;
        }
        this.verified = verified;
        this.cardCount = cardCount;
        this.unverifiedCardCount = unverifiedCardCount;
        // cards is never read from input, so a deserialized contact always starts with an empty
        // list here.
        this.cards = empty;
    }

    // Bits set in mask keep the original's value instead of the given argument.
    public static Contact copy(Contact original, String fullName, DecryptedStructuredName structuredName,
            ArrayList emails, ArrayList phones, ArrayList addresses, Organization2 organization, List notes,
            ArrayList imAccounts, String birthday, String anniversary, ArrayList nicknames, ArrayList websites,
            Photo2 photo, String serverPhotoHash, String localPhotoHash, boolean verified, int cardCount,
            int unverifiedCardCount, List cards, int mask) {
        // The id and uid always come from the original, so mask bits 0x1 and 0x2 are never
        // consulted.
        String contactId = original.acmeContactId;
        String uid = original.acmeUid;
        // Each bit set in mask keeps the original's value. For example, mask 0x1FFFFC (bits 2 to
        // 20) keeps every field and yields a contact equal to the original. Mask 0x1FFFF8 clears
        // only bit 0x4, so only fullName is replaced.
        String newFullName = (mask & 4) != 0 ? original.fullName : fullName;
        DecryptedStructuredName newStructuredName = (mask & 8) != 0 ? original.structuredName : structuredName;
        List newEmails = (mask & 0x10) != 0 ? original.emails : emails;
        List newPhones = (mask & 0x20) != 0 ? original.phones : phones;
        List newAddresses = (mask & 0x40) != 0 ? original.addresses : addresses;
        Organization2 newOrganization = (mask & 0x80) != 0 ? original.organization : organization;
        List newNotes = (mask & 0x100) != 0 ? original.notes : notes;
        List newImAccounts = (mask & 0x200) != 0 ? original.imAccounts : imAccounts;
        String newBirthday = (mask & 0x400) != 0 ? original.birthday : birthday;
        String newAnniversary = (mask & 0x800) != 0 ? original.anniversary : anniversary;
        List newNicknames = (mask & 0x1000) != 0 ? original.nicknames : nicknames;
        List newWebsites = (mask & 0x2000) != 0 ? original.websites : websites;
        Photo2 newPhoto = (mask & 0x4000) != 0 ? original.photo : photo;
        String newServerPhotoHash = (mask & 0x8000) != 0 ? original.serverPhotoHash : serverPhotoHash;
        String newLocalPhotoHash = (mask & 0x10000) != 0 ? original.localPhotoHash : localPhotoHash;
        boolean newVerified = (mask & 0x20000) != 0 ? original.verified : verified;
        int newCardCount = (mask & 0x40000) != 0 ? original.cardCount : cardCount;
        int newUnverifiedCardCount = (mask & 0x80000) != 0 ? original.unverifiedCardCount : unverifiedCardCount;
        List newCards = (mask & 0x100000) != 0 ? original.cards : cards;
        return new Contact(contactId, uid, newFullName, newStructuredName, newEmails, newPhones, newAddresses,
                newOrganization, newNotes, newImAccounts, newBirthday, newAnniversary, newNicknames, newWebsites,
                newPhoto, newServerPhotoHash, newLocalPhotoHash, newVerified, newCardCount, newUnverifiedCardCount,
                newCards);
    }

    @Override
    public final boolean equals(Object object) {
        // The reference check is a shortcut. The instanceof test also rejects null and other types
        // before the cast.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so list fields
        // match element by element under the List contract.
        if (!Intrinsics.areEqual(this.acmeContactId, other.acmeContactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acmeUid, other.acmeUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, other.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.structuredName, other.structuredName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emails, other.emails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phones, other.phones)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addresses, other.addresses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, other.organization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, other.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imAccounts, other.imAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, other.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anniversary, other.anniversary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nicknames, other.nicknames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.websites, other.websites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverPhotoHash, other.serverPhotoHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPhotoHash, other.localPhotoHash)) {
            return false;
        }
        // The three primitive fields are compared directly.
        if (this.verified != other.verified) {
            return false;
        }
        if (this.cardCount != other.cardCount) {
            return false;
        }
        if (this.unverifiedCardCount != other.unverifiedCardCount) {
            return false;
        }
        return Intrinsics.areEqual(this.cards, other.cards);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from acmeContactId, and each following field adds its hash, or 0 when
        // null, then multiplies by 31. It covers the same fields as equals, so equal contacts
        // produce equal hashes.
        int result = this.acmeContactId.hashCode() * 31;
        String uid = this.acmeUid;
        result = (result + (uid == null ? 0 : uid.hashCode())) * 31;
        String name = this.fullName;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        DecryptedStructuredName decryptedStructuredName = this.structuredName;
        result = (result + (decryptedStructuredName == null ? 0 : decryptedStructuredName.hashCode())) * 31;
        // The list fields are folded in through HashUtil.combine, which is given the running value
        // and the multiplier 31.
        result = HashUtil.combine(this.emails, result, 31);
        result = HashUtil.combine(this.phones, result, 31);
        result = HashUtil.combine(this.addresses, result, 31);
        Organization2 org = this.organization;
        result = (result + (org == null ? 0 : org.hashCode())) * 31;
        result = HashUtil.combine(this.notes, result, 31);
        result = HashUtil.combine(this.imAccounts, result, 31);
        String birthdayValue = this.birthday;
        result = (result + (birthdayValue == null ? 0 : birthdayValue.hashCode())) * 31;
        String anniversaryValue = this.anniversary;
        result = (result + (anniversaryValue == null ? 0 : anniversaryValue.hashCode())) * 31;
        result = HashUtil.combine(this.nicknames, result, 31);
        result = HashUtil.combine(this.websites, result, 31);
        Photo2 photoValue = this.photo;
        result = (result + (photoValue == null ? 0 : photoValue.hashCode())) * 31;
        String serverHash = this.serverPhotoHash;
        result = (result + (serverHash == null ? 0 : serverHash.hashCode())) * 31;
        String localHash = this.localPhotoHash;
        // The localPhotoHash step and the verified flag are folded in one nested call.
        result = HashUtil.hashBoolean((result + (localHash != null ? localHash.hashCode() : 0)) * 31, 31, this.verified);
        result = HashUtil.mix(this.cardCount, result, 31);
        result = HashUtil.mix(this.unverifiedCardCount, result, 31);
        // cards is added last, with no further multiplication by 31.
        return this.cards.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text begins with "DecryptedContact(" rather than the class name, then gives each
        // field as label=value.
        StringBuilder builder = HashUtil.beginString("DecryptedContact(acmeContactId=", this.acmeContactId, ", acmeUid=", this.acmeUid, ", fullName=");
        builder.append(this.fullName);
        builder.append(", structuredName=");
        builder.append(this.structuredName);
        builder.append(", emails=");
        builder.append(this.emails);
        builder.append(", phones=");
        builder.append(this.phones);
        builder.append(", addresses=");
        builder.append(this.addresses);
        builder.append(", organization=");
        builder.append(this.organization);
        builder.append(", notes=");
        builder.append(this.notes);
        builder.append(", imAccounts=");
        builder.append(this.imAccounts);
        builder.append(", birthday=");
        // appendPair writes birthday, the anniversary label, anniversary and the nicknames label,
        // so the next append supplies the nicknames value.
        HashCombiner.appendPair(builder, this.birthday, ", anniversary=", this.anniversary, ", nicknames=");
        builder.append(this.nicknames);
        builder.append(", websites=");
        builder.append(this.websites);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", serverPhotoHash=");
        builder.append(this.serverPhotoHash);
        builder.append(", localPhotoHash=");
        builder.append(this.localPhotoHash);
        builder.append(", verified=");
        builder.append(this.verified);
        builder.append(", cardCount=");
        // This works the same way as the birthday pair: it writes cardCount, the next label,
        // unverifiedCardCount and the cards label.
        HashCombiner.appendPair(builder, this.cardCount, ", unverifiedCardCount=", this.unverifiedCardCount, ", cards=");
        return builder.append(this.cards).append(")").toString();
    }
}
