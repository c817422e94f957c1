/*
 * Robolectric tests over the packaged XML resources and manifest. The sync adapter and the
 * authenticator must declare the same account type, and numeric resource ids must keep their entry
 * names. The launcher, authenticator and sync services must also resolve to the expected classes.
 * Each test reads everything from the application context Robolectric builds.
 */
package io.prilerel.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The account type and authority that the system binds the authenticator and sync adapter by. */
@RunWith(RobolectricTestRunner.class)
public final class AppResourcesTest {
    /**
     * The Android attribute namespace, which getAttributeValue needs to find the android:
     * attributes.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Returns the parser moved onto the document's first start tag, so attribute reads hit the
     * root element.
     */
    private static XmlResourceParser root(Context context, int id) throws Exception {
        XmlResourceParser parser = context.getResources().getXml(id);
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root element
        }
        return parser;
    }

    @Test
    public void syncAdapterAndAuthenticatorShareTheAccountType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XmlResourceParser sync = root(context, R.xml.syncadapter);
        // The sync adapter must name the contacts authority and the app's account type, and the
        // authenticator must declare the same type. If they differed, the system would not pair
        // the adapter with the account.
        assertEquals("com.android.contacts", sync.getAttributeValue(ANDROID, "contentAuthority"));
        assertEquals("io.prilerel.account", sync.getAttributeValue(ANDROID, "accountType"));
        XmlResourceParser auth = root(context, R.xml.authenticator);
        assertEquals("io.prilerel.account", auth.getAttributeValue(ANDROID, "accountType"));
    }

    /**
     * NotificationHelper posts with numeric ids that public.xml pins, and the system finds the
     * launcher, the authenticator and the sync adapter through the manifest.
     */
    @Test
    public void notificationIdsAndBoundComponentsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        // These are raw numbers rather than R fields, so renumbering a resource fails here even
        // though R would follow the change.
        assertEquals("ic_notification", resources.getResourceEntryName(0x7f05000c));
        assertEquals("notification_verification_title", resources.getResourceEntryName(0x7f0b010a));
        // The string takes the count as a format argument; 3 yields the text below.
        assertEquals("3 contacts could not be synced. Open the app to review them.",
                resources.getString(0x7f0b0105, 3));
        PackageManager packages = context.getPackageManager();
        String name = context.getPackageName();
        // The launcher intent for the package must open MainActivity.
        assertEquals("io.prilerel.app.MainActivity",
                packages.getLaunchIntentForPackage(name).getComponent().getClassName());
        // setPackage limits each lookup to this app. The actions are the ones the system uses to
        // bind authenticators and sync adapters.
        assertEquals("io.prilerel.app.account.ProtonAuthenticatorService", packages.resolveService(
                new Intent("android.accounts.AccountAuthenticator").setPackage(name), 0).serviceInfo.name);
        assertEquals("io.prilerel.app.sync.ProtonSyncService", packages.resolveService(
                new Intent("android.content.SyncAdapter").setPackage(name), 0).serviceInfo.name);
    }
}
