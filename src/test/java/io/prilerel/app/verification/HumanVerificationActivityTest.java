/*
 * Drives HumanVerificationActivity with a page URL extra. A page on the configured verification
 * host loads in its WebView; when the WebView reports a finished done page, the solved token and
 * its type go to the auth secret store and the activity ends with RESULT_OK. A URL on another host
 * closes the activity before any WebView exists.
 */
package io.prilerel.app.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import io.prilerel.core.proton.api.ProtonApiConfig;
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.SecretStoreFactory;
import unnamed.SecureTokenStore;

@RunWith(RobolectricTestRunner.class)
public class HumanVerificationActivityTest {
    /**
     * Serves as both the allowed verification URL and the base of the pages opened.
     */
    private static final String PAGE = "http://127.0.0.1:8080/verify";

    @Before
    public void setUp() {
        // Installed before any activity runs, since the token is kept in the auth secret store.
        AndroidKeyStoreStandIn.install();
        System.setProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY, PAGE);
        // Gives WebView a current package, so code that asks for it gets a PackageInfo rather than
        // null.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY);
    }

    private HumanVerificationActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumanVerificationActivity.class)
                .putExtra("io.prilerel.EXTRA_HV_URL", url);
        // setup() takes the activity through create, start and resume, so the page is loaded
        // before the test acts.
        return Robolectric.buildActivity(HumanVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void theDonePageKeepsTheSolvedTokenAndFinishesOk() {
        HumanVerificationActivity activity = open(PAGE + "?methods=captcha&token=abc");

        // Calls the activity's WebViewClient directly, as if the done page had loaded with the
        // same token.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, PAGE + "/done?token=abc");

        SecureTokenStore store = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, activity);
        assertEquals("abc", store.readString("hv_token"));
        // The type matches the method named in the opened URL.
        assertEquals("captcha", store.readString("hv_token_type"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPageOnAnotherHostIsRefused() {
        HumanVerificationActivity activity = open("https://elsewhere.example/verify");

        // Refused: the activity finishes and its webView field is never set.
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.webView);
    }
}
