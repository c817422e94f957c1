/*
 * A CharSequenceMatcher that accepts exactly the sequences that are platform PrecomputedText
 * instances, and passes 0 to its parent constructor.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextFilter extends CharSequenceMatcher
{
    @Override
    public boolean isPrecomputedText(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextFilter() {
        super(0);
    }
}
