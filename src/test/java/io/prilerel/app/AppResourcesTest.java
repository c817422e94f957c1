package io.prilerel.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The account type and authority that the system binds the authenticator and sync adapter by. */
@RunWith(RobolectricTestRunner.class)
public final class AppResourcesTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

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
        assertEquals("com.android.contacts", sync.getAttributeValue(ANDROID, "contentAuthority"));
        assertEquals("io.prilerel.account", sync.getAttributeValue(ANDROID, "accountType"));
        XmlResourceParser auth = root(context, R.xml.authenticator);
        assertEquals("io.prilerel.account", auth.getAttributeValue(ANDROID, "accountType"));
    }
}
