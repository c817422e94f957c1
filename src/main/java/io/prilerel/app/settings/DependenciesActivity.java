package io.prilerel.app.settings;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.CompatUtils;
import unnamed.ContentHost;
import unnamed.ContextHolder;
import unnamed.DependenciesContent;
import unnamed.Dispatcher;
import unnamed.LayoutConfig;
import unnamed.Settable;
import unnamed.SnapshotStateKt;
import unnamed.PrefsStore;
import unnamed.Symbols;

public final class DependenciesActivity extends BaseActivity {
    /**
     * Both are snapshot-backed states. snapshotState holds ContextHolder.MIN_VALUE until onCreate
     * stores the advisory result, and isLoading starts false.
     */
    public final Settable snapshotState$delegate = SnapshotStateKt.mutableStateOf(ContextHolder.MIN_VALUE);
    public final Settable isLoading$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutConfig loadDependencyAudit = Symbols.loadDependencyAudit(this);
        // The advisory result is returned directly and stored before setContent, so the first
        // composition sees it instead of the initial value.
        ContextHolder loadAdvisoryResult = Dispatcher.loadAdvisoryResult(this, new PrefsStore(this));
        this.snapshotState$delegate.setValue(loadAdvisoryResult);

        DependenciesContent dependenciesContent = new DependenciesContent(loadDependencyAudit, this, (byte) 1);
        ContentHost.setContent(this, new ComposableLambda(-478180043, true, dependenciesContent));
    }
}
