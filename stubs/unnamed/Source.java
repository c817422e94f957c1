package unnamed;

/** Stands in for the merged argument (kind 14) DelegatingWrapper hands its base; it has no other member. */
public final class Source {
    public final byte kind;

    public Source(byte kind) {
        this.kind = kind;
    }
}
