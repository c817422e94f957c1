package unnamed;

/**
 * Stands in for CryptoConstants's companion object; no caller uses a member of it.
 */
public final class CryptoConstantsCompanion {
}
