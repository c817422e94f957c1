/*
 * Exposes the WebView constructor as a one-argument function that takes a Context and returns a
 * new WebView, for callers that expect a factory function.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.webkit.WebView;

/**
 * Creates a {@link WebView} for the given context.
 */
public final class WebViewFactory extends FunctionReferenceImpl implements Function1 {
    public WebViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Shared instance; its arity of 1 and its constructor signature describe the reference, while
     * invoke does the actual construction.
     */
    public static final WebViewFactory INSTANCE = new WebViewFactory(1, WebView.class, "<init>",
            "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object context) {
        Context c = (Context) context;
        // Each call creates a fresh WebView and nothing is cached, so the caller owns each
        // instance returned.
        return new WebView(c);
    }
}
