// Stands in for kotlinx.coroutines' internal DebugStringsKt (hexAddress), which is not public API.
package unnamed;

public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
