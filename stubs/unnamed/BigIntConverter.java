package unnamed;

/**
 * Stands in for the slot composable DelegatingFunction 6 restarts (a receiver, an int, the slot's
 * SlotContent and its content); the stand-in lays out nothing and composes the content in place.
 */
public final class BigIntConverter {
    private BigIntConverter() {
    }

    public static void content(Object receiver, int flags, SlotContent slot, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
