package unnamed;

/**
 * Stands in for the outlined argument check that ProviderUtils.checkAllNonNegative hands each value
 * to: a negative value is rejected. (In the BouncyCastle field-element files NatHelper means bcprov's
 * own field classes and is renamed there.)
 */
public final class NatHelper {
    private NatHelper() {
    }

    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }
}
