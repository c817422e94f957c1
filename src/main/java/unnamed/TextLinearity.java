/*
 * An int-backed text linearity value that is compared by value. toString names the values 1, 2 and
 * 3 and labels any other value Invalid.
 */
package unnamed;

public final class TextLinearity {
    public static final TextLinearityCompanion Companion = new TextLinearityCompanion();
    public final int value;

    public TextLinearity(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        // Also returns false for null, because instanceof fails on null.
        if (!(obj instanceof TextLinearity) || this.value != ((TextLinearity) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        int i = this.value;
        // Only 1, 2 and 3 have names; any other int, such as 0, prints as Invalid.
        if (i == 1) {
            return "Linearity.Linear";
        }
        if (i == 2) {
            return "Linearity.FontHinting";
        }
        if (i == 3) {
            return "Linearity.None";
        }
        return "Invalid";
    }
}
