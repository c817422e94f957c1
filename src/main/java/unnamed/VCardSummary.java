/*
 * Parses the first vCard in the given text and returns the contact id followed by a bracketed,
 * comma-separated list. The list has one entry per property, made of an optional group prefix, the
 * property name and the sorted parameter names.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import ezvcard.VCard;
import ezvcard.io.scribe.ScribeIndex;
import ezvcard.io.text.VCardReader;
import ezvcard.io.scribe.VCardPropertyScribe;
import ezvcard.property.VCardProperty;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Summarizes a vCard by only including the names of each vCard property.
 */
public abstract class VCardSummary {
    /**
     * One ScribeIndex is shared by every call and is only used here to look up property scribes.
     */
    public static final ScribeIndex scribeIndex = new ScribeIndex();

    public static String summarize(ContactFileId contactFileId, String vCard) {
        VCard vcard;
        try {
            VCardReader reader = new VCardReader(vCard);
            try {
                // Only the first vCard is read. The reader is closed even when reading fails, and
                // an IOException becomes an UncheckedIOException.
                vcard = reader.readNext();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (vcard == null) {
            // Text with no readable vCard gives the id followed by "[unparsable]" rather than a
            // property list.
            return contactFileId + "[unparsable]";
        }
        Iterable properties = vcard.getProperties();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(properties, 10));
        for (VCardProperty property : (Iterable<VCardProperty>) properties) {
            VCardPropertyScribe scribe = scribeIndex.getPropertyScribe(property);
            String propertyName = (scribe != null ? scribe.getPropertyName() : null);
            // Properties without a scribe fall back to their Java class's simple name.
            if (propertyName == null) propertyName = property.getClass().getSimpleName();
            String groupName = property.getGroup();
            groupName = (groupName != null ? groupName.concat(".") : null);
            if (groupName == null) groupName = "";
            Iterable list = property.getParameters();
            ArrayList destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Map.Entry it : (Iterable<Map.Entry>) list) {
                String key = (String) it.getKey();
                destination2.add(key);
            }
            String parameterList = ListOps.join(ListOps.sortedCopy(destination2), ";", null, null, null, 62);
            // Example: group item1, name TEL and parameters TYPE and PREF give
            // item1.TEL;PREF;TYPE. With no parameters no semicolon is added, as in TEL.
            String propertyString = parameterList.length() == 0 ? groupName.concat(propertyName) : groupName + propertyName + ";" + parameterList;
            destination.add(propertyString);
        }
        String summary = ListOps.join(destination, ",", null, null, null, 62);
        return contactFileId + "[" + summary + "]";
    }
}
