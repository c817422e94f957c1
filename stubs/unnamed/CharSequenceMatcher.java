package unnamed;

/**
 * Stands in for the text layout's check whether a CharSequence is a PrecomputedText, the base
 * PrecomputedTextFilter extends (constructed with an int tag).
 */
public abstract class CharSequenceMatcher {
    public final int tag;

    public CharSequenceMatcher(int tag) {
        this.tag = tag;
    }

    public abstract boolean isPrecomputedText(CharSequence charSequence);
}
