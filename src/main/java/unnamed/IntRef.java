/*
 * Mutable int holder whose toString shows the element and the identity hash code in base 16.
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        SharedUtils.checkRadix(16);
        String string = Integer.toString(hashCode, 16);
        string.getClass();
        return "IntRef(element = " + element + ")@" + string;
    }
}
