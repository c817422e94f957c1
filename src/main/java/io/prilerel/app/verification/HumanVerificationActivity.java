/*
 * Hosts a WebView on the verification URL passed in the intent. onCreate finishes early, after
 * logging, when the URL is not allowed, when no WebView provider is available or when building the
 * WebView throws. Otherwise it builds a VerificationLauncher over the auth secret store and loads
 * the page with JavaScript on. Every finished page goes through onPageShown, which hands the done
 * page's token to the launcher and finishes with RESULT_OK; any other page leaves the activity
 * open.
 */
package io.prilerel.app.verification;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ConstantProvider;
import unnamed.LogLevel;
import unnamed.SecretStoreFactory;
import unnamed.SecureTokenStore;
import unnamed.VerificationCompanion;
import unnamed.VerificationLauncher;

/**
 * Shows Proton's verification page (captcha) for the URL in io.prilerel.EXTRA_HV_URL. When the
 * page ends on its done page, the solved token is kept for the next requests and the activity
 * finishes with RESULT_OK; the caller then retries what asked for verification.
 */
public final class HumanVerificationActivity extends Activity {
    public static final VerificationCompanion Companion = new VerificationCompanion();
    public WebView webView;
    public VerificationLauncher launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("io.prilerel.EXTRA_HV_URL");
        if (!Companion.isAllowed(url)) {
            Companion.logger.log(LogLevel.WARN, null, new ConstantProvider((byte) 27));
            finish();
            return;
        }
        // getCurrentWebViewPackage returns null when no WebView provider is installed or enabled,
        // and then creating a WebView would fail.
        if (WebView.getCurrentWebViewPackage() == null) {
            Companion.logger.log(LogLevel.ERROR, null, new ConstantProvider((byte) 28));
            finish();
            return;
        }
        // Construction can still throw at runtime when the provider cannot be loaded, so the
        // failure is logged and the activity finishes instead of crashing.
        try {
            webView = new WebView(this);
        } catch (RuntimeException e) {
            Companion.logger.log(LogLevel.ERROR, e, new ConstantProvider((byte) 29));
            finish();
            return;
        }
        launcher = new VerificationLauncher(SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, this), (byte) 1);
        webView.getSettings().setJavaScriptEnabled(true);
        // onPageFinished fires for every page the view finishes, redirects included, so each one
        // is checked for the done page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                onPageShown(loaded);
            }
        });
        setContentView(webView);
        webView.loadUrl(url);
    }

    /** The done page carries the solved token as its token parameter. */
    public final void onPageShown(String url) {
        Uri page = Uri.parse(url);
        String token = page.getQueryParameter("token");
        // All three must hold: an allowed URL, a last path segment of done and a token. A done
        // page without a token, or a done page at a URL that is not allowed, keeps the activity
        // open.
        if (Companion.isAllowed(url) && "done".equals(page.getLastPathSegment()) && token != null) {
            launcher.invoke(token, "captcha");
            // Set before finish so the caller receives RESULT_OK; every early finish or a back
            // press leaves the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        }
    }
}
