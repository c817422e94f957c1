package unnamed;

/**
 * Stands in for ConstantsHolder's companion object; callers use only the instance.
 */
public final class ConstantsHolderCompanion {
    public static final ConstantsHolderCompanion INSTANCE = new ConstantsHolderCompanion();

    private ConstantsHolderCompanion() {
    }
}
