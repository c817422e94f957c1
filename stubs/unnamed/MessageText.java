package unnamed;

/**
 * Stands in for the outlined message building of BouncyCastle's key factories: the prefix already
 * in the builder, then the key's class, then the suffix.
 */
public final class MessageText {
    private MessageText() {
    }

    public static String build(Object key, StringBuilder prefix, String suffix) {
        return prefix.append(key.getClass()).append(suffix).toString();
    }
}
