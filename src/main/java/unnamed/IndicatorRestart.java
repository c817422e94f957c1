/*
 * Keeps the arguments of containerBox's last run so the composer can run it again. Every field is
 * captured when the block is made, and invoke passes them back in the same order along with the
 * new composer. Nothing is recomputed, so a re-run draws with exactly the values of the run that
 * made the block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs AppHelpers.containerBox again with the arguments of its last run (its restart block). */
public final class IndicatorRestart implements Function2 {
    public final AppHelpers helpers;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionStream interactionSource;
    public final Modifier modifier;
    public final FieldColors colors;
    public final ShapeSpec shape;
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    /**
     * changed and defaults are bit sets from the earlier call, kept exactly as they were.
     */
    public final int changed;
    public final int defaults;

    public IndicatorRestart(AppHelpers helpers, boolean enabled, boolean isError, InteractionStream interactionSource, Modifier modifier, FieldColors colors,
            ShapeSpec shape, float focusedBorderThickness, float unfocusedBorderThickness, int changed, int defaults) {
        this.helpers = helpers;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest change-flag bit before ChangeFlags.update. defaults is
        // passed on unchanged, so the same parameters count as left at their defaults.
        helpers.containerBox(enabled, isError, interactionSource, modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness, (Composer) composer,
                ChangeFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
