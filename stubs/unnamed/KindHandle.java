package unnamed;

/**
 * Stands in for a library singleton that AppHelpers' static fields make by kind; nothing reads it.
 */
public final class KindHandle {
    public final byte kind;

    public KindHandle(byte kind) {
        this.kind = kind;
    }
}
