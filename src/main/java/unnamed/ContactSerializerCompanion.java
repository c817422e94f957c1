/*
 * Builds a stable UID: UUID.nameUUIDFromBytes hashes the id's UTF-8 bytes into a version 3 UUID,
 * written after the "urn:uuid:" prefix.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The vCard UID of a contact that has none: a name-based UUID of its id, so the same id always
 * gives the same UID and a create can later be found again by UID.
 */
public final class ContactSerializerCompanion {
    public static String uidFor(String id) {
        return "urn:uuid:" + UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8));
    }
}
