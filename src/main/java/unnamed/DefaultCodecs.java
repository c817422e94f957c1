/*
 * Holds one composition key, built once at class load by wrapping a ByteCodec(13) with byte 1.
 */
package unnamed;

public abstract class DefaultCodecs {
    public static final CompositionKey defaultCodec;

    static {
        ByteCodec codec = new ByteCodec((byte) 13);
        defaultCodec = new CompositionKey(codec, (byte) 1);
    }
}
