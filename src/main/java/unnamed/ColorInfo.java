/*
 * Bundles the badge's level and its tap action into one immutable value for the card that draws
 * it. Both fields are set only by the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The dependency audit's status badge (ComposeUtils.ColorInfoCard): the audit's level, null while
 * nothing is known, and what a tap on the badge does.
 */
public final class ColorInfo {
    public final NoticeState level;
    public final Function0 onClick;

    public ColorInfo(NoticeState level, Function0 onClick) {
        this.level = level;
        this.onClick = onClick;
    }
}
