/*
 * Shows the contacts access screen for one access kind chosen by the launching intent. onCreate
 * maps the integer "kind" extra to an AccessKind, builds that kind's projection list and hands
 * kind, projections and an AccessCallback bound to this activity to the screen that becomes the
 * content.
 */
package io.prilerel.app.settings;

import android.os.Bundle;

import java.util.List;

import unnamed.AccessCallback;
import unnamed.AccessKind;
import unnamed.ActivityCompanion;
import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContactProjections;
import unnamed.ContactsAccessScreen;
import unnamed.ContentHost;

public final class ContactsAccessActivity extends BaseActivity {
    public static final ActivityCompanion Companion = new ActivityCompanion();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, so the id 0 entry of kindsById is used.
        int kindInt = getIntent().getIntExtra("kind", 0);
        AccessKind kind = (AccessKind) AccessKind.kindsById.get(kindInt);
        AccessCallback displayNameFactory = new AccessCallback(this);
        List projections = ContactProjections.projectionsFor(this, kind);
        ContactsAccessScreen content = new ContactsAccessScreen(kind, projections, displayNameFactory, this, (byte) 1);
        ContentHost.setContent(this, new ComposableLambda(-1263320551, true, content));
    }
}
