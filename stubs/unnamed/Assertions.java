package unnamed;

import android.util.Log;

/**
 * Stands in for the compiler's and shrinker's throw helpers (kotlin-stdlib has no class of this
 * shape): each method throws, except log, which logs the message.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failAssertion(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void log(String message) {
        Log.i("Assertions", message);
    }
}
