/*
 * Computes a selection anchor for the word around offset start, kept on one line. It takes the
 * word boundary at start and pulls each end back onto the line numbered by fontSize if that end
 * falls on another line. It then picks the word's start or end: if one end already equals end, it
 * uses the other end. Otherwise the choice depends on where start lies and on whether the attached
 * and crossed states of selection differ.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CursorOffsetCalculator implements Function0
{
    public final int end;
    public final Lazy fontSize;
    public final LayoutNode selection;
    public final int start;
    public final SelectableLayoutInfo layout;
    
    public CursorOffsetCalculator(final SelectableLayoutInfo layout, final int start, final int end, final LayoutNode selection, final Lazy fontSize) {
        this.layout = layout;
        this.start = start;
        this.end = end;
        this.selection = selection;
        this.fontSize = fontSize;
    }
    
    @Override
    public final Object invoke() {
        final int intValue = ((Number)this.fontSize.getValue()).intValue();
        final LayoutNode selection = this.selection;
        final boolean b = selection.isAttached();
        final boolean b2 = selection.getState() == CrossStatus.CROSSED;
        final SelectableLayoutInfo layout = this.layout;
        final long j = layout.textLayoutResult.getWordBoundary(this.start);
        final TextLayoutResult f = this.layout.textLayoutResult;
        final ParagraphSet b3 = f.multiParagraph;
        final TextRange.Companion companion = TextRange.Companion;
        // The packed boundary holds the word's start in its high 32 bits and its end in its low 32
        // bits.
        int g = (int)(j >> 32);
        final int f2 = b3.lineCount;
        if (b3.getLineForOffset(g) != intValue) {
            if (intValue >= f2) {
                g = f.getLineStart(f2 - 1);
            }
            else {
                g = f.getLineStart(intValue);
            }
        }
        int c;
        int n = (int)(j & 0xFFFFFFFFL);
        if (b3.getLineForOffset(n) != intValue) {
            if (intValue >= f2) {
                c = b3.getLineEnd(f2 - 1, false);
            }
            else {
                c = b3.getLineEnd(intValue, false);
            }
            n = c;
        }
        final int end = this.end;
        // When one end of the word already sits on end, the other end is returned, so the anchor
        // moves away from end.
        if (g == end) {
            return layout.anchorFor(n);
        }
        if (n == end) {
            return layout.anchorFor(g);
        }
        final int start = this.start;
        int offset;
        // This branch runs when exactly one of attached and crossed holds. Example with g=4 and
        // n=9: for start=6 this branch gives g because 6 > 9 is false, while the other branch
        // gives n because 6 >= 4.
        if (b ^ b2) {
            offset = start > n ? n : g;
        }
        else {
            offset = start >= g ? n : g;
        }
        return this.layout.anchorFor(offset);
    }
}
