package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Stands in for Compose's AndroidComposeView as the accessibility delegate reads it: its lifecycle
 * owner, semantics root, embedded views and clipboard. Holds no composition (the stand-in composer
 * records its own node tree).
 */
public class ComposeView extends View {
    public final ComposeViewContext viewContext;
    public final SemanticsOwner semanticsOwner = new SemanticsOwner(new SemanticsNode(-1, new LayoutNode2()));
    public final AndroidViewsHandler androidViewsHandler = new AndroidViewsHandler();

    public ComposeView(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(context);
        this.viewContext = new ComposeViewContext(lifecycleOwner);
    }

    public final ComposeViewContext getComposeViewContext() {
        return viewContext;
    }

    public final SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    public final AndroidViewsHandler getAndroidViewsHandler$ui() {
        return androidViewsHandler;
    }

    public final Object getFontFamilyResolver() {
        // Always null here, while AndroidComposeView always has a font family resolver.
        return null;
    }

    public final Object getDensity() {
        // Always null here, while AndroidComposeView always returns its Density.
        return null;
    }

    public final ComposeClipboard getClipboardManager() {
        return new ComposeClipboard((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE));
    }
}
