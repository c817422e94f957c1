package unnamed;

/**
 * Stands in for the outlined message building of BouncyCastle's key factories: prefix, the
 * requested key specification, suffix.
 */
public final class SpecMessages {
    private SpecMessages() {
    }

    public static String format(String prefix, Object keySpec, String suffix) {
        return prefix + keySpec + suffix;
    }
}
