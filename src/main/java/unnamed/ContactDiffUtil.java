/*
 * Computes the differences between two contacts, field by field and list by list. Scalar fields go
 * through changeIfDifferent, which yields null for an unchanged value. Emails are first merged by
 * address with groupAndMerge. Emails, phones, addresses and im accounts then each go through
 * diffByKey, which groups both sides by a key function and splits the items into added, removed
 * and changed. Photos are compared by their SHA-256 hex digests.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactDiffUtil {

    /**
     * Compares both lists element by element and in order after copying each with toList. Two
     * nulls count as equal, but null and an empty list do not.
     */
    public static boolean listsEqual(List old, List list) {
        Object listQ = old != null ? CollectionsKt.toList(old) : null;
        Object listQ2 = list != null ? CollectionsKt.toList(list) : null;
        return Intrinsics.areEqual(listQ, listQ2);
    }

    public static ArrayList groupAndMerge(List source) {
        // Groups emails by address in the order each address first appears, so [x@a, y@b, x@a]
        // gives x@a with two entries, then y@b with one.
        LinkedHashMap securityPolicy = new LinkedHashMap();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            DecryptedEmail str = (DecryptedEmail) item;
            // getClass throws NullPointerException for a null element before its address is read.
            str.getClass();
            String str2 = str.address;
            Object obj = securityPolicy.get(str2);
            if (obj == null) {
                obj = new ArrayList();
                securityPolicy.put(str2, obj);
            }
            ((List) obj).add(item);
        }
        Collection values = securityPolicy.values();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            List group = (List) it.next();
            // Each group holds at least one entry, so first cannot fail here.
            DecryptedEmail str3 = (DecryptedEmail) CollectionsKt.first(group);
            boolean v = group.isEmpty();
            boolean any = false;
            if (!v) {
                Iterator it2 = group.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        // Stops at the first primary entry, so any is true when at least one email
                        // sharing this address is primary.
                        if (((DecryptedEmail) it2.next()).isPrimary) {
                            any = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Builds one email per address with DecryptedEmail.copy, from the group's first entry
            // and the any flag.
            arrayList.add(DecryptedEmail.copy(str3, null, any, 3));
        }
        return arrayList;
    }

    public static String buildKey(DecryptedAdr e) {
        e.getClass();
        // Joins seven address parts with | and turns nulls into empty strings, so an address with
        // only street Main gives ||Main||||.
        return CollectionHelpers.joinToString(CollectionsKt.listOf(new String[]{e.poBox, e.extended, e.street, e.locality, e.region, e.postalCode, e.country}), "|", null, null, (Function1<String, String>) part -> part == null ? "" : part, 30);
    }

    public static String sha256Hex(Photo2 photo) {
        try {
            // A null photo yields null, so in diff two missing photos compare equal.
            if (photo != null) {
                byte[] data = photo.bytes;
                // getInstance declares a checked NoSuchAlgorithmException, which the catch
                // rethrows unchanged through sneakyThrow.
                byte[] bytes = MessageDigest.getInstance("SHA-256").digest(data);
                bytes.getClass();
                StringBuilder builder = new StringBuilder();
                builder.append("");
                int count = 0;
                for (byte b : bytes) {
                    if (++count > 1) {
                        builder.append("");
                    }
                    // Each byte becomes two lowercase hex digits, so a 32-byte digest gives 64
                    // characters. A negative byte is printed as its unsigned value, so -1 becomes
                    // ff.
                    builder.append(String.format("%02x", b));
                }
                builder.append("");
                return builder.toString();
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ListPatch diffByKey(List old, List list, Function1 key) {
        // Groups both lists by key in first-seen order. key runs again on every item in the later
        // passes, so it must give equal keys for the same item each time.
        LinkedHashMap securityPolicy = new LinkedHashMap();
        for (Object str : old) {
            Object objB = key.invoke(str);
            Object obj = securityPolicy.get(objB);
            if (obj == null) {
                obj = new ArrayList();
                securityPolicy.put(objB, obj);
            }
            ((List) obj).add(str);
        }
        LinkedHashMap securityPolicy2 = new LinkedHashMap();
        for (Object str2 : list) {
            Object objB2 = key.invoke(str2);
            Object obj2 = securityPolicy2.get(objB2);
            if (obj2 == null) {
                obj2 = new ArrayList();
                securityPolicy2.put(objB2, obj2);
            }
            ((List) obj2).add(str2);
        }
        LinkedHashMap changedGroups = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) securityPolicy2.entrySet()) {
            Object key2 = entry.getKey();
            List list2 = (List) entry.getValue();
            // A key present on both sides counts as changed when its grouped items differ in
            // content or in order. Keys found only on the new side are treated as additions below.
            if (securityPolicy.containsKey(key2)) {
                if (!listsEqual((List) securityPolicy.get(key2), list2)) {
                    changedGroups.put(entry.getKey(), entry.getValue());
                }
            }
        }
        Set setKeySet = changedGroups.keySet();
        ArrayList arrayList2 = new ArrayList();
        // Added items are new items whose key never appears in old.
        for (Object str3 : list) {
            if (!securityPolicy.containsKey(key.invoke(str3))) {
                arrayList2.add(str3);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        // Removed items are old items whose key is absent from the new list.
        for (Object str4 : old) {
            if (!securityPolicy2.containsKey(key.invoke(str4))) {
                arrayList3.add(str4);
            }
        }
        ArrayList arrayList4 = new ArrayList();
        // Changed items come from the new list in its order, including every item of a changed
        // group. For example, keyed by letter, old [A1] and new [A2, B] with A1 unequal to A2 give
        // added [B], removed [] and changed [A2].
        for (Object str5 : list) {
            if (setKeySet.contains(key.invoke(str5))) {
                arrayList4.add(str5);
            }
        }
        return new ListPatch(arrayList2, arrayList3, arrayList4);
    }

    public static FieldChange changeIfDifferent(Object old, Object changed) {
        // Equal values, including two nulls, give null, meaning no change. Otherwise the change
        // carries only the new value, which may itself be null when a field was cleared.
        if (Intrinsics.areEqual(old, changed)) {
            return null;
        }
        return new FieldChange(changed);
    }

    public final ContactDiff diff(Contact oldContact, Contact newContact) {
        Photo2 newPhoto;
        // Emails are merged by address on both sides before diffing, so duplicate addresses do not
        // show up as separate changes. The photo change is null when both digests match, and
        // otherwise carries the new photo, which is null when the photo was removed.
        return new ContactDiff(changeIfDifferent(oldContact.fullName, newContact.fullName), changeIfDifferent(oldContact.structuredName, newContact.structuredName), diffByKey(groupAndMerge(oldContact.emails), groupAndMerge(newContact.emails), new SuspendMethodRef(1, this, ContactDiffUtil.class, "emailKey", "emailKey(Lio/prilerel/core/protoncontacts/DecryptedEmail;)Ljava/lang/String;", 0, (byte) 6)), diffByKey(oldContact.phones, newContact.phones, new SuspendMethodRef(1, this, ContactDiffUtil.class, "phoneKey", "phoneKey(Lio/prilerel/core/protoncontacts/DecryptedPhone;)Ljava/lang/String;", 0, (byte) 7)), diffByKey(oldContact.addresses, newContact.addresses, new SuspendMethodRef(1, this, ContactDiffUtil.class, "addressKey", "addressKey(Lio/prilerel/core/protoncontacts/DecryptedAddress;)Ljava/lang/String;", 0, (byte) 8)), diffByKey(oldContact.imAccounts, newContact.imAccounts, new SuspendMethodRef(1, this, ContactDiffUtil.class, "imKey", "imKey(Lio/prilerel/core/protoncontacts/DecryptedIm;)Ljava/lang/String;", 0, (byte) 9)), changeIfDifferent(oldContact.organization, newContact.organization), changeIfDifferent(oldContact.notes, newContact.notes), changeIfDifferent(oldContact.birthday, newContact.birthday), changeIfDifferent(oldContact.anniversary, newContact.anniversary), changeIfDifferent(oldContact.nicknames, newContact.nicknames), changeIfDifferent(oldContact.websites, newContact.websites), Intrinsics.areEqual(sha256Hex(oldContact.photo), sha256Hex(newPhoto = newContact.photo)) ? null : new FieldChange(newPhoto));
    }

    /** An email's key in the diff: its address. */
    public final String emailKey(DecryptedEmail email) {
        return email.address;
    }

    /** A phone's key in the diff: its number. */
    public final String phoneKey(DecryptedTelephone phone) {
        return phone.number;
    }

    /** An im account's key in the diff: its scheme and handle. */
    public final String imKey(DecryptedIm im) {
        // String concatenation writes a null scheme or handle as the text null. Scheme sip with
        // handle bob gives sip:bob.
        return im.scheme + ":" + im.handle;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
