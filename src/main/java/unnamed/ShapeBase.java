/*
 * Abstract base for content that reports its size and writes itself to a ByteSink. By default its
 * kind is ContentKinds.DEFAULT and it does not support rollback.
 */
package unnamed;

import okio.ByteString;

public abstract class ShapeBase {

    public static final RequestBodyFactory Companion = new RequestBodyFactory();

    public ShapeBase() {}

    public ContentKind getDefaults() {
        return ContentKinds.DEFAULT;
    }

    public boolean supportsRollback() {
        return false;
    }

    public abstract long getSize();
    public abstract void apply(ByteSink sink);

    static {
        ByteString.EMPTY.getClass();
    }
}
