package unnamed;

/**
 * The companion ContactMapDao_Impl holds as its Companion field; it has no members.
 */
public final class ContactMapDaoCompanion {
}
