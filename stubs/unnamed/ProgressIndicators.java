package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Material's LinearProgressIndicator: a progress node, with the fraction done when it
 * is determinate.
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void determinate(Function0 progress, Modifier modifier, long color, long trackColor,
            int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed) {
        UiNode node = ((ComposerImpl) composer).emit(UiNode.PROGRESS);
        node.text = Math.round(((Number) progress.invoke()).floatValue() * 100) + "%";
    }

    public static void indeterminate(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        ((ComposerImpl) composer).emit(UiNode.PROGRESS);
    }
}
