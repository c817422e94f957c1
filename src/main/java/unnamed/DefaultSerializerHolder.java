/*
 * Holds one static CompositionKey, created once at class initialization from a name and a
 * ContentShape.
 */
package unnamed;

public abstract class DefaultSerializerHolder {

    public static final CompositionKey defaultSerializer;

    static {
        defaultSerializer = new CompositionKey("LocalTextSelectionColors", new ContentShape(0xFF4286F4L << 32, 0x664286F4L << 32));
    }
}
