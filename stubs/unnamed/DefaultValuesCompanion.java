package unnamed;

/**
 * Stands in for Compose's Alignment.Companion: the alignments callers name.
 */
public final class DefaultValuesCompanion {
    public static final DefaultValuesCompanion INSTANCE = new DefaultValuesCompanion();
    /** Alignment.Start. */
    public static final DefaultValue standard = new DefaultValue("Start");

    /** Alignment.End, a horizontal alignment by bias (HorizontalAlignElement's). */
    public static final WeightValue end = new WeightValue(1f);
    /** Alignment.TopStart, the alignment a Box places its children with by default. */
    public static final DefaultValue topStart = new DefaultValue("TopStart");
    /** Alignment.CenterVertically, the alignment a Row's children are given here. */
    public static final VerticalAlignment centerVertically = new VerticalAlignment("CenterVertically");

    private DefaultValuesCompanion() {
    }
}
