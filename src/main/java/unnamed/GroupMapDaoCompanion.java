package unnamed;

/**
 * The companion GroupMapDao_Impl holds as its Companion field; it has no members.
 */
public final class GroupMapDaoCompanion {
}
