// Stands in for Compose's PointerType as its callers reach its companion (no member of it is called).
package unnamed;

public final class FloatTools {
    public static final FloatTools Companion = new FloatTools();

    private FloatTools() {
    }
}
