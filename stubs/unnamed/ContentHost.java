package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for androidx.activity.compose's ComponentActivity.setContent: composes the content
 * through the stand-in composer at once, on the activity's scope.
 */
public final class ContentHost {
    private ContentHost() {
    }

    public static void setContent(BaseActivity activity, Function2 content) {
        if (activity.composition != null) {
            // A second call builds a new Composition; androidx.activity's setContent instead
            // reuses the ComposeView already set.
            activity.composition.dispose();
        }
        activity.composition = new Composition(content, activity.lifecycleScope);
        activity.composition.locals.values.put(AndroidLocals.context, activity);
        activity.composition.locals.values.put(AndroidLocals.resources, activity.getResources());
        activity.composition.recompose();
    }

    /**
     * ProvideAndroidCompositionLocals(view, content), as DispatchLambda (mode 2) calls it: the
     * stand-in's locals come from the Composition's root, so the content just composes.
     */
    public void render(ComposeHostView view, Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
