/*
 * Turns a Contact into two vCard 4.0 texts and passes each through the injected client function,
 * returning both results as ContactCardDto values. The first card holds only the formatted name,
 * the UID and the emails; the structured name, phones, addresses, organization and title, notes,
 * IM accounts, birthday, anniversary, nicknames, websites and photo all go into the second. The
 * first text is wrapped in a SignOnlyPayload and the second in a PlainPayload, and the client is
 * invoked for them in that order. Each card is written without a PRODID and with surrounding
 * whitespace trimmed before it is handed on.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.io.chain.ChainingTextWriter;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.FormattedName;
import ezvcard.property.Impp;
import ezvcard.property.ListProperty;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Uid;
import ezvcard.property.Url;
import ezvcard.util.ListMultimap;

import io.prilerel.core.proton.api.contacts.ContactCardDto;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.URI;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContactSerializer {
    public static final ContactSerializerCompanion Companion = new ContactSerializerCompanion();
    /**
     * Called once per card; whatever it returns is cast to EncryptedPayload, so any other return
     * type fails with ClassCastException inside serialize.
     */
    public final Function1 client;
    /**
     * Only used to warn when an IM account cannot be turned into a URI.
     */
    public final Logger logger;

    public ContactSerializer(Function1 client) {
        this.client = client;
        this.logger = new RedactingLogger(
                "ContactSerialize", 
                LogSinks.DEFAULT);
    }

    /**
     * Returns a list of exactly two cards, the sign-only one first tagged 2 and the plain one
     * second tagged 3. A failure writing either vCard is rethrown as UncheckedIOException, and
     * exceptions from the client are not caught.
     */
    public final List serialize(Contact contact) {
        // Shared PREF value of 1 for the primary email, the preferred phones and the preferred
        // addresses; items not marked get no PREF at all.
        Integer preferred = 1;
        VCard clearText = new VCard();
        String displayName = contact.fullName;
        List emails = contact.emails;
        ImageType imageType = null;
        Photo photo = null;
        // A blank full name counts as absent. The formatted name then falls back to the first
        // email's address, and to the literal Unknown when there are no emails; for a name of only
        // spaces and one email, FN becomes that email's address.
        if (displayName != null && StringsKt.isBlank(displayName)) {
            displayName = null;
        }
        if (displayName == null) {
            DecryptedEmail first = (DecryptedEmail)CollectionsKt.firstOrNull(emails);
            if (first != null) {
                displayName = first.address;
            } else {
                displayName = "Unknown";
            }
        }
        FormattedName formattedName = new FormattedName(displayName);
        clearText.setProperty(FormattedName.class, formattedName);
        String protonUid = contact.acmeUid;
        // A blank UID is also treated as absent and replaced by one derived from acmeContactId
        // through the companion.
        if (protonUid != null && StringsKt.isBlank(protonUid)) {
            protonUid = null;
        }
        if (protonUid == null) {
            protonUid = ContactSerializerCompanion.uidFor(contact.acmeContactId);
        }
        Uid uid = new Uid(protonUid);
        clearText.setProperty(Uid.class, uid);
        Iterator iterator = emails.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object emailData = iterator.next();
            // position is the 1-based count of the email; the index < 0 check catches the counter
            // wrapping past Integer.MAX_VALUE.
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            DecryptedEmail dataEmail = (DecryptedEmail)emailData;
            Email email = new Email(dataEmail.address);
            Iterator typeIterator = dataEmail.types.iterator();
            while (typeIterator.hasNext()) {
                // Type strings that EmailType.find does not recognise come back null and are
                // skipped rather than added.
                EmailType typeFind = EmailType.find((String)typeIterator.next());
                if (typeFind != null) {
                    email.getTypes().add(typeFind);
                }
            }
            if (dataEmail.isPrimary) {
                email.setPref(preferred);
            }
            // Each email gets its own group named after its position, so the third email is
            // written under group item3.
            email.setGroup("item" + position);
            clearText.addProperty(email);
            index = position;
        }

        // Second card; every later property, none of which is FN, UID or EMAIL, lands here.
        VCard vCardDataPropertySet = new VCard();
        DecryptedStructuredName data = contact.structuredName;
        Organization2 org = contact.organization;
        StructuredName structuredName;
        // Without structured name data the card carries no N property; given and family are copied
        // as they are, null included.
        if (data == null) {
            structuredName = null;
        } else {
            structuredName = new StructuredName();
            structuredName.setGiven(data.given);
            structuredName.setFamily(data.family);
            for (String additionalName : (List<String>)data.additionalNames) {
                structuredName.getAdditionalNames().add(additionalName);
            }
            for (String prefix : (List<String>)data.prefixes) {
                structuredName.getPrefixes().add(prefix);
            }
            for (String suffix : (List<String>)data.suffixes) {
                structuredName.getSuffixes().add(suffix);
            }
        }
        if (structuredName != null) {
            vCardDataPropertySet.setProperty(StructuredName.class, structuredName);
        }
        // Second name for the same VCard object, so properties added through either reach the same
        // card.
        VCard properties = vCardDataPropertySet;
        Iterator phoneIterator = contact.phones.iterator();
        while (phoneIterator.hasNext()) {
            DecryptedTelephone phoneData = (DecryptedTelephone)phoneIterator.next();
            Telephone telephone = new Telephone(phoneData.number);
            Iterator typeIterator = phoneData.types.iterator();
            while (typeIterator.hasNext()) {
                TelephoneType telephoneType = TelephoneType.find((String)typeIterator.next());
                if (telephoneType != null) {
                    telephone.getTypes().add(telephoneType);
                }
            }
            if (phoneData.preferred) {
                telephone.setPref(preferred);
            }
            // Unlike emails, phones and addresses get no group.
            properties.addProperty(telephone);
        }
        for (DecryptedAdr addressData : (List<DecryptedAdr>)contact.addresses) {
            Address address = new Address();
            address.setPoBox(addressData.poBox);
            address.setExtendedAddress(addressData.extended);
            address.setStreetAddress(addressData.street);
            address.setLocality(addressData.locality);
            address.setRegion(addressData.region);
            address.setPostalCode(addressData.postalCode);
            address.setCountry(addressData.country);
            Iterator typeIterator = addressData.types.iterator();
            while (typeIterator.hasNext()) {
                AddressType addressType = AddressType.find((String)typeIterator.next());
                if (addressType != null) {
                    address.getTypes().add(addressType);
                }
            }
            if (addressData.preferred) {
                address.setPref(preferred);
            }
            properties.addProperty(address);
        }
        ListProperty<String> organization;
        if (org != null) {
            String unit = org.department;
            String name = org.company;
            // ORG is written only when company or department is set. Company alone gives one value
            // and both give two; department alone gives an empty first value then the department,
            // so a department of Sales yields the values "" and Sales.
            if (name != null || unit != null) {
                organization = new Organization();
                if (name != null) {
                    organization.getValues().add(name);
                }
                if (unit != null) {
                    // the unit needs a (possibly empty) organization name in front of it
                    if (organization.getValues().isEmpty()) {
                        organization.getValues().add("");
                    }
                    organization.getValues().add(unit);
                }
            } else {
                organization = null;
            }
        } else {
            organization = null;
        }
        if (organization != null) {
            properties.addProperty(organization);
        }
        // TITLE is added whenever a title is present, even when neither company nor department is.
        if (org != null) {
            String title = org.title;
            if (title != null) {
                properties.addProperty(new Title(title));
            }
        }
        Iterator noteIterator = contact.notes.iterator();
        while (noteIterator.hasNext()) {
            String note = (String)noteIterator.next();
            properties.addProperty(new Note(note));
        }
        for (DecryptedIm imppData : (List<DecryptedIm>)contact.imAccounts) {
            String protocol = imppData.scheme;
            Impp impp;
            // An IMPP property needs both a non-blank scheme and a non-blank handle; the URI is
            // built as scheme, colon, handle, so scheme xmpp with handle name gives xmpp:name.
            if (protocol != null && StringsKt.isBlank(protocol)) {
                protocol = null;
            }
            if (protocol != null) {
                String handle = imppData.handle;
                if (StringsKt.isBlank(handle)) {
                    handle = null;
                }
                if (handle != null) {
                    try {
                        impp = new Impp(new URI(protocol + ":" + handle));
                    } catch (Exception e) {
                        DetailLogMessage message = new DetailLogMessage(protocol, (byte) 12);
                        LogHelper.warn(this.logger, message);
                        impp = null;
                    }
                } else {
                    impp = null;
                }
            } else {
                impp = null;
            }
            if (impp != null) {
                properties.addProperty(impp);
            }
        }
        String birthdayText = contact.birthday;
        if (birthdayText != null) {
            // When DateParser yields a date the property holds a LocalDate, otherwise the raw text
            // is kept as a text value. setProperty replaces any earlier BIRTHDAY, so at most one
            // is written.
            LocalDate date = DateParser.parse(birthdayText);
            Birthday birthday = date != null ? new Birthday(date) : new Birthday(birthdayText);
            vCardDataPropertySet.setProperty(Birthday.class, birthday);
        }
        String anniversaryText = contact.anniversary;
        if (anniversaryText != null) {
            LocalDate date = DateParser.parse(anniversaryText);
            Anniversary anniversary = date != null ? new Anniversary(date) : new Anniversary(anniversaryText);
            vCardDataPropertySet.setProperty(Anniversary.class, anniversary);
        }
        // Each nickname becomes its own NICKNAME property with a single value rather than one
        // property listing them all.
        for (String nickname : (List<String>)contact.nicknames) {
            ListProperty<String> nicknameProperty = new Nickname();
            nicknameProperty.getValues().add(nickname);
            properties.addProperty(nicknameProperty);
        }
        Iterator urlIterator = contact.websites.iterator();
        while (urlIterator.hasNext()) {
            String url = (String)urlIterator.next();
            properties.addProperty(new Url(url));
        }
        Photo2 photoData = contact.photo;
        if (photoData != null) {
            byte[] bytes = photoData.bytes;
            // A photo with zero bytes is left out entirely; with no MIME type the PHOTO is written
            // with a null image type.
            if (bytes.length != 0) {
                String contentType = photoData.mimeType;
                if (contentType != null) {
                    imageType = ImageType.get(null, contentType, null);
                }
                photo = new Photo(bytes, imageType);
            }
        }
        if (photo != null) {
            properties.addProperty(photo);
        }

        List clearTextCards = Arrays.asList(new VCard[]{clearText});
        ChainingTextWriter clearTextWriter = new ChainingTextWriter(clearTextCards);
        VCardVersion version = VCardVersion.V4_0;
        clearTextWriter.version(version);
        // prodId(false) keeps ezvcard from adding a PRODID line, so the text holds only the
        // contact's own properties.
        clearTextWriter.prodId(false);
        ContactCardDto[] cards = new ContactCardDto[2];
        StringWriter writer = new StringWriter();
        try {
            clearTextWriter.go(writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Trimming drops leading and trailing whitespace, such as the final line break, before the
        // text is sent.
        String signedData = StringsKt.trim(writer.toString()).toString();
        List dataCards = Arrays.asList(new VCard[]{vCardDataPropertySet});
        ChainingTextWriter dataWriter = new ChainingTextWriter(dataCards);
        dataWriter.version(version);
        dataWriter.prodId(false);
        StringWriter dataStringWriter = new StringWriter();
        try {
            dataWriter.go(dataStringWriter);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String encryptedData = StringsKt.trim(dataStringWriter.toString()).toString();
        SignOnlyPayload signOnlyPayload = new SignOnlyPayload(signedData);
        Function1 apiClient = this.client;
        // The sign-only payload is sent before the plain one; if the first call throws, the second
        // is never made.
        EncryptedPayload signedResponse = (EncryptedPayload)apiClient.invoke(signOnlyPayload);
        EncryptedPayload encryptedResponse = (EncryptedPayload)apiClient.invoke(new PlainPayload(encryptedData));
        // Each card keeps the data and signature the client returned for its own payload.
        cards[0] = new ContactCardDto(2, signedResponse.data, signedResponse.signature);
        cards[1] = new ContactCardDto(3, encryptedResponse.data, encryptedResponse.signature);
        return ArraysKt.toList(cards);
    }
}
