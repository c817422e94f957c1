/*
 * Keeps the starting ContentSource fixed in original, while current starts as the same value and
 * can be reassigned.
 */
package unnamed;

public final class ValueHolder3 {
    public final ContentSource original;
    public ContentSource current;

    public ValueHolder3(ContentSource original) {
        this.original = original;
        this.current = original;
    }
}
