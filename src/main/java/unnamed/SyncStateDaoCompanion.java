package unnamed;

/**
 * The companion SyncStateDao_Impl holds as its Companion field; it has no members.
 */
public final class SyncStateDaoCompanion {
}
