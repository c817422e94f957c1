package unnamed;

/** Stands in for Compose's HapticFeedbackType (a value class over an int); callers only touch its companion. */
public final class HapticType {
    public static final Object Companion = new Object();

    public final int value;

    public HapticType(int value) {
        this.value = value;
    }
}
