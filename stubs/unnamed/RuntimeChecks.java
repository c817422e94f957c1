package unnamed;

import kotlin.KotlinNothingValueException;

/**
 * Stands in for the check Kotlin compiles after a call that returns Nothing: reaching it means the
 * call returned after all, so it throws kotlin.KotlinNothingValueException.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }
}
