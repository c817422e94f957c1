package unnamed;

/**
 * Stands in for Compose's WindowInsetsSides' text form: appendSide joins side names with '+'.
 */
public final class WindowInsetsSides {
    private WindowInsetsSides() {
    }

    public static void appendSide(StringBuilder builder, String side) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(side);
    }
}
