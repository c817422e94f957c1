/*
 * Activity that, once created, sets DeGoogledRomsContent bound to itself as its displayed content.
 */
package io.prilerel.app.settings;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContentHost;
import unnamed.DeGoogledRomsContent;

public final class DeGoogledRomsActivity extends BaseActivity {
    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate, so the base activity is set up before setContent.
        DeGoogledRomsContent content = new DeGoogledRomsContent(this, (byte) 1);
        ContentHost.setContent(this, new ComposableLambda(-1801759633, true, content));
    }
}
