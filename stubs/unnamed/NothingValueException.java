package unnamed;

/**
 * Stands in for kotlin.KotlinNothingValueException (internal to Kotlin source): thrown where a call
 * that never returns normally has returned.
 */
public final class NothingValueException extends RuntimeException {
}
