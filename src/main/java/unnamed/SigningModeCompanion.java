package unnamed;

/**
 * SigningMode's companion; callers only fetch it before reading ALL_MODES.
 */
public final class SigningModeCompanion {
}
