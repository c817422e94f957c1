/*
 * Lays out one linked contact as a composable, in a fixed order: checkbox, tappable name, source
 * text, one image per source icon, and finally an optional state line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The linked import list's row, as LazyItemPresenter composes it for each contact. */
public final class Utils {
    private Utils() {
    }

    /**
     * One linked contact: a checkbox selecting it for import (onToggle), its name, which opens its
     * preview (onOpen), the accounts it comes from with their icons, and its Proton sync state once
     * imported (null before).
     */
    public static void contactListItem(LinkedContactRow row, boolean selected, ItemState state, Function0 onToggle,
            Function0 onOpen, Composer composer, int changed) {
        // The composer must be a ComposerImpl. The Context comes from the AndroidLocals.context
        // local and is used only for the fallback name.
        Context context = (Context) ((ComposerImpl) composer).consume(AndroidLocals.context);
        // The checkbox's new value is dropped and any change calls onToggle. The caller's state
        // therefore supplies the next selected value.
        Interactions.checkbox(selected, checked -> onToggle.invoke(), null, true, null, composer, 0, 0);
        // A null name shows the unnamed_contact string instead.
        String name = row.name != null ? row.name : context.getString(R.string.unnamed_contact);
        Buttons.textButton(onOpen, null, true, null, null, null,
                (scope, inner, flags) -> CloseHelper.rowText(name, (Composer) inner), composer, 0, 0);
        CloseHelper.rowText(row.sources, composer);
        // Every entry must be a Bitmap, or the cast throws. An empty list draws no images.
        for (Object icon : row.sourceIcons) {
            ComposeExtras.image(new BitmapPainter((Bitmap) icon), Modifier.Companion, composer, 0);
        }
        // A null state draws no line; any other state is shown through its toString.
        if (state != null) {
            CloseHelper.rowText(state.toString(), composer);
        }
    }
}
