package unnamed;

/**
 * Stands in for the library constant SharedUtils keeps as identityElement; nothing reads it.
 */
public final class TaggedValue {
    public final byte kind;

    public TaggedValue(byte kind) {
        this.kind = kind;
    }
}
