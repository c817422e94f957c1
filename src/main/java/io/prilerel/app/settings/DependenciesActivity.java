/*
 * Shows the dependency audit screen and holds two snapshot-backed states for it. onCreate loads
 * the dependency audit and the advisory result synchronously on the main thread. It stores the
 * advisory result in contextState, then sets content built from the audit and this activity.
 */
package io.prilerel.app.settings;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.AdvisoryState;
import unnamed.ContentHost;
import unnamed.DependencyAudit;
import unnamed.DependenciesContent;
import unnamed.Dispatcher;
import unnamed.Settable;
import unnamed.SnapshotStateKt;
import unnamed.PrefsStore;
import unnamed.SharedUtils;

public final class DependenciesActivity extends BaseActivity {
    /**
     * Both are snapshot-backed states. contextState holds AdvisoryState.DISABLED until onCreate
     * stores the advisory result, and loadingState starts false.
     */
    public final Settable contextState = SnapshotStateKt.mutableStateOf(AdvisoryState.DISABLED);
    public final Settable loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DependencyAudit loadDependencyAudit = SharedUtils.loadDependencyAudit(this);
        AdvisoryState loadAdvisoryResult = Dispatcher.loadAdvisoryResult(this, new PrefsStore(this));
        // Stored before setContent, so contextState no longer holds the DISABLED default once
        // content is set.
        this.contextState.setValue(loadAdvisoryResult);

        DependenciesContent dependenciesContent = new DependenciesContent(loadDependencyAudit, this, (byte) 1);
        ContentHost.setContent(this, new ComposableLambda(-478180043, true, dependenciesContent));
    }
}
