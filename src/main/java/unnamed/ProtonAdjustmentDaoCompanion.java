package unnamed;

/**
 * The companion ProtonAdjustmentDao_Impl holds as its Companion field; it has no members.
 */
public final class ProtonAdjustmentDaoCompanion {
}
