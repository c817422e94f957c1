/*
 * An immutable pair that joins a ReadableState with a Preconditions value, both set once in the
 * constructor.
 */
package unnamed;

public final class FieldPair
{
    public final ReadableState left;
    public final Preconditions right;
    
    public FieldPair(final ReadableState left, final Preconditions right) {
        this.left = left;
        this.right = right;
    }
}
