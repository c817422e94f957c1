/*
 * Four plain constants with no data; callers branch on the constant alone.
 */
package unnamed;

/**
 * Outcome of checking a detached signature. Only SIGNED_AND_VALID counts as verified.
 */
public enum SignatureStatus {
    NOT_SIGNED,
    SIGNED_NO_VERIFIER,
    SIGNED_AND_VALID,
    SIGNED_INVALID
}
