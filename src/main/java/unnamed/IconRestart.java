/*
 * A restart block that calls iconImage again with the captured icon and the composer it is given.
 * The kind only records where the block was made, since both kinds make the same call.
 */
package unnamed;

import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs AppHelpers.iconImage again (its restart block). Kind 0 is made where the icon loaded no
 * drawable, kind 1 after drawing it; both run the same call.
 */
public final class IconRestart implements Function2 {
    public final AppHelpers helpers;
    public final Icon icon;
    public final int changed;
    public final byte kind;

    public IconRestart(AppHelpers helpers, Icon icon, int changed, byte kind) {
        this.helpers = helpers;
        this.icon = icon;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest change-flag bit before ChangeFlags.update, the same step
        // IndicatorRestart takes for containerBox.
        helpers.iconImage(icon, (Composer) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
