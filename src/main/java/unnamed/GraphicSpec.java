package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text style value. equals and hashCode ignore serial, so two specs with equal fields compare
 * equal even though each instance gets a distinct serial.
 */
public final class GraphicSpec {
    public static int instanceCount;
    public static final StyleCompanion Companion = new StyleCompanion();
    public static final StyleCompanion lock = GraphicSpec.Companion;
    public final String text;
    public final float fontSize;
    public final float lineSpacing;
    public final float letterSpacing;
    public final float baseline;
    public final GraphicRoot fontWeight;
    public final long color;
    public final int textAlign;
    public final boolean underline;
    public final int serial;

    public GraphicSpec(String string, float f, float f2, float f3, float f4, GraphicRoot fontWeight, long l, int n, boolean bl) {
        int n3;
        // The counter is static and shared across threads, so it is bumped under the lock to keep
        // serials unique. The lock is the Companion object itself, so other code synchronizing on
        // Companion contends here.
        synchronized (lock) {
            n3 = instanceCount++;
        }
        this.text = string;
        this.fontSize = f;
        this.lineSpacing = f2;
        this.letterSpacing = f3;
        this.baseline = f4;
        this.fontWeight = fontWeight;
        this.color = l;
        this.textAlign = n;
        this.underline = bl;
        this.serial = n3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GraphicSpec)) {
            return false;
        }
        GraphicSpec other = (GraphicSpec) object;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!DpValue.equal(this.fontSize, other.fontSize)) {
            return false;
        }
        if (!DpValue.equal(this.lineSpacing, other.lineSpacing)) {
            return false;
        }
        if (this.letterSpacing != other.letterSpacing) {
            return false;
        }
        if (this.baseline != other.baseline) {
            return false;
        }
        if (!this.fontWeight.equals(other.fontWeight)) {
            return false;
        }
        if (!SemanticsUtils.same(this.color, other.color)) {
            return false;
        }
        if (this.textAlign != other.textAlign) {
            return false;
        }
        return this.underline == other.underline;
    }

    @Override
    public final int hashCode() {
        // The hash must cover the same fields as equals. serial is left out on both sides.
        int n = this.text.hashCode() * 31;
        int withFontSize = ProviderUtils.hashFloat(this.fontSize, n, 31);
        int withLineSpacing = ProviderUtils.hashFloat(this.lineSpacing, withFontSize, 31);
        int withLetterSpacing = ProviderUtils.hashFloat(this.letterSpacing, withLineSpacing, 31);
        int withBaseline = ProviderUtils.hashFloat(this.baseline, withLetterSpacing, 31);
        int withWeight = (this.fontWeight.hashCode() + withBaseline) * 31;
        int withColor = HashCombiner.combine(withWeight, 31, this.color);
        int withAlign = HashUtil.mix(this.textAlign, withColor, 31);
        return Boolean.hashCode(this.underline) + withAlign;
    }
}
