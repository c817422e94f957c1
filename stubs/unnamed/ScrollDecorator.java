package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the ViewGroup base of Compose's AndroidComposeView (ComposeHostView extends it). The
 * stand-in composer shows no views, so it lays out nothing. Its static readLocal is
 * CompositionLocalConsumerModifierNode.currentValueOf.
 */
public class ScrollDecorator extends ViewGroup {
    public ScrollDecorator(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The stand-in's nodes are never attached, so no composition local reaches them. */
    public static Object readLocal(Object node, Object key) {
        return null;
    }

    /** The composable DelegatingFunction 1 restarts (a modifier, a composition local, content): composes content. */
    public static void decorate(Modifier modifier, CompositionKey local, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
