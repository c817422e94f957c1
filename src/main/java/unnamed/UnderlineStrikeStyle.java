/*
 * A text span that sets underline and strikethrough on the paint each time text is drawn with it.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {
    public final boolean strike;
    public final boolean underline;

    public UnderlineStrikeStyle(boolean underline, boolean strike) {
        this.underline = underline;
        this.strike = strike;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Both flags are always set, so false actively clears underline or strikethrough on the
        // paint.
        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strike);
    }
}
