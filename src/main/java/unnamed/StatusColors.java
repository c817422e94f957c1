package unnamed;

import kotlin.Unit;

/** Colour, label and dot of an audit level, as the status badge shows them. */
public final class StatusColors {
    private StatusColors() {
    }

    /** Clean in the accent colour, needs attention muted, vulnerable in the error colour. */
    public static long colorFor(NoticeState level) {
        ColorScheme colors = ColorScheme.DEFAULT;
        switch (level) {
            case CLEAN:
                return colors.accentColor;
            case SUPPRESSED:
                return colors.mutedColor;
            default:
                return colors.errorColor;
        }
    }

    /** The level's label: no known issues, needs attention, vulnerable. */
    public static int labelRes(NoticeState level) {
        switch (level) {
            case CLEAN:
                return 2131427403;
            case SUPPRESSED:
                return 2131427402;
            default:
                return 2131427404;
        }
    }

    /** A round dot of the given size in the level's colour, in front of the badge's label. */
    public static void statusDot(NoticeState level, float size, Modifier modifier, Composer composer, int changed) {
        Modifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        Modifier dot = ClipHelpers.clip(Sizes.size(base, size), Shapes.circle).then(new LayoutElement("background", colorFor(level)));
        Layouts.box(dot, (c, f) -> Unit.INSTANCE, composer);
    }
}
