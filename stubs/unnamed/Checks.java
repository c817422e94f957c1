package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

/**
 * Stands in for the throw helpers that the Kotlin compiler and the shrinker put in place of
 * {@code error()}, {@code require()}, {@code check()} and {@code throw} expressions; kotlin-stdlib has
 * no class of this shape. Each method throws what its name says, except the warn and report ones,
 * which log the message (their callers go on and return). unreachable is the one name for a
 * branch no value should reach (a when without a match).
 */
public final class Checks {
    private Checks() {
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith() {
        throw new IllegalStateException("Failed.");
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachableState() {
        throw new IllegalStateException("Unreachable");
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void outOfRange(String message, Object range) {
        throw new IllegalArgumentException(message + range);
    }

    public static void throwUnknownIndex(int index) {
        throw new IllegalArgumentException("Unknown index " + index);
    }

    public static void warn(String message) {
        Log.w("Checks", message);
    }

    public static void report(String message) {
        Log.e("Checks", message);
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
