/*
 * An abstract holder whose only member is a shared companion instance.
 */
package unnamed;

public abstract class CryptoConstants {
    public static final CryptoConstantsCompanion Companion = new CryptoConstantsCompanion();
}
