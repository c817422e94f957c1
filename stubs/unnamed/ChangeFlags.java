package unnamed;

/**
 * Stands in for Compose's updateChangedFlags. The stand-in composer skips nothing, so the flags pass
 * through as they are.
 */
public final class ChangeFlags {
    private ChangeFlags() {
    }

    public static int update(int flags) {
        return flags;
    }
}
