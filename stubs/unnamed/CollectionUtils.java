// Stands in for kotlinx.coroutines' REUSABLE_CLAIMED symbol under the name ThrowableCompletion (a copy
// of ChildContinuation) reads it by.
package unnamed;

public final class CollectionUtils {
    public static final Marker CLAIMED_MARKER = new Marker() {
        @Override
        public String toString() {
            return "REUSABLE_CLAIMED";
        }
    };

    private CollectionUtils() {
    }
}
