package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.collection.MutableScatterSet;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import io.prilerel.app.MainActivity;
import io.prilerel.app.auth.LoginActivity;
import io.prilerel.app.settings.ContactsAccessActivity;
import io.prilerel.app.settings.DeGoogledRomsActivity;
import io.prilerel.app.settings.DependenciesActivity;
import io.prilerel.app.settings.LinkedImportActivity;

import java.util.List;

/**
 * One function object whose invoke runs one of many actions, chosen by kind. receiver is cast to
 * the type each case expects, so a kind paired with the wrong receiver fails with
 * ClassCastException.
 */
public final class ActionDispatcher extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ActionDispatcher(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Object value = null;
        switch (kind) {
            // Any kind not listed below, like 28, dismisses the receiver.
            default: {
                ((Dismissable)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 28: {
                ((Dismissable)this.receiver).dismiss();
                return Unit.INSTANCE;
            }
            case 27: {
                final MainActivity mainActivity = (MainActivity)this.receiver;
                final int stateFlags = MainActivity.stateFlags;
                mainActivity.refresh();
                return Unit.INSTANCE;
            }
            case 26: {
                final MainActivity mainActivity2 = (MainActivity)this.receiver;
                final int stateFlags2 = MainActivity.stateFlags;
                mainActivity2.getClass();
                CoroutineUtils.startActivitySafely(mainActivity2, new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/project")));
                return Unit.INSTANCE;
            }
            case 25: {
                final MainActivity mainActivity3 = (MainActivity)this.receiver;
                final int stateFlags3 = MainActivity.stateFlags;
                // The flag stops a second tap from launching the login screen again while one is
                // pending.
                if (!mainActivity3.loginLaunched) {
                    mainActivity3.loginLaunched = true;
                    mainActivity3.loginLauncher.launch(new Intent(mainActivity3, LoginActivity.class));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final MainActivity mainActivity4 = (MainActivity)this.receiver;
                final int stateFlags4 = MainActivity.stateFlags;
                // Once a permission is permanently denied, a new request shows no dialog. The
                // app's settings page is opened instead so the user can grant it by hand.
                if (mainActivity4.contactsPermissionStatus() == PermissionStatus.PERMANENTLY_DENIED) {
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mainActivity4.getPackageName(), (String)null));
                    mainActivity4.startActivity(intent);
                    return Unit.INSTANCE;
                }
                mainActivity4.permissionLauncher.launch(new String[] { "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" });
                return Unit.INSTANCE;
            }
            case 23: {
                final MainActivity mainActivity5 = (MainActivity)this.receiver;
                final int stateFlags5 = MainActivity.stateFlags;
                return mainActivity5.loadState();
            }
            case 22: {
                final SrpLoginModel authSession = (SrpLoginModel)this.receiver;
                authSession.cancelJobs();
                // Stored uid and credentials are cleared only for a valid session. The pending
                // list and flag are reset either way.
                if (!authSession.sessionInvalid) {
                    authSession.prefs.putString("uid", null);
                    authSession.prefs.saveTokens(null, null);
                }
                authSession.pending.clear();
                authSession.sessionInvalid = false;
                return Unit.INSTANCE;
            }
            case 21: {
                final Context loginActivity = (LoginActivity)this.receiver;
                final int initialState = LoginActivity.INITIAL_STATE;
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, DeGoogledRomsActivity.class));
                return Unit.INSTANCE;
            }
            case 20: {
                final LoginActivity loginActivity2 = (LoginActivity)this.receiver;
                final int initialState2 = LoginActivity.INITIAL_STATE;
                loginActivity2.getClass();
                CoroutineUtils.startActivitySafely(loginActivity2, new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/project")));
                return Unit.INSTANCE;
            }
            case 19: {
                final ImportSteps importSteps = (ImportSteps)this.receiver;
                final MutableStateFlow progress = importSteps.progress;
                final List selected = CollectionsKt.toList((Iterable)importSteps.selection.getValue());
                // Nothing starts for an empty selection or while a run is in progress.
                if (!selected.isEmpty()) {
                    final boolean running = progress.getValue() instanceof RunningProgress;
                    if (!running) {
                        final Object value2 = importSteps.state.getValue();
                        ImportStepsData data;
                        if (value2 instanceof ImportStepsData) {
                            data = (ImportStepsData)value2;
                        }
                        else {
                            data = null;
                        }
                        List items;
                        if (data != null) {
                            items = data.items;
                        }
                        else {
                            items = null;
                        }
                        List list = items;
                        // If the state holds no ImportStepsData, the job gets an empty list
                        // instead of null.
                        if (items == null) {
                            list = EmptyList.INSTANCE;
                        }
                        // Progress is set to running, counting 0 of the selection size, before the
                        // job launches. A repeat tap then sees the run and returns.
                        progress.setValue(new RunningProgress(0, selected.size()));
                        AsyncRunner.launch(importSteps.scope, null, null, new ImportJob(importSteps, selected, list, null, (byte) 12), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final MutableStateFlow selection = ((ImportSteps)this.receiver).selection;
                final EmptySet empty = EmptySet.INSTANCE;
                selection.getClass();
                selection.setValue(empty);
                return Unit.INSTANCE;
            }
            case 17: {
                ((PreviewImportSteps)this.receiver).state.setValue(PreviewEmpty.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Runs only when a preview result with a non-null source is showing. The state
                // switches to loading before the loader starts, so a repeat call finds no result
                // and does nothing.
                final PreviewImportSteps previewImportSteps = (PreviewImportSteps)this.receiver;
                final MutableStateFlow state = previewImportSteps.state;
                final Object value3 = state.getValue();
                PreviewResult previewResult2;
                if (value3 instanceof PreviewResult) {
                    previewResult2 = (PreviewResult)value3;
                }
                else {
                    previewResult2 = null;
                }
                if (previewResult2 != null) {
                    final PreviewResult previewResult3 = previewResult2;
                    if (previewResult3.payload.source != null) {
                        state.setValue(PreviewLoading.INSTANCE);
                        AsyncRunner.launch(previewImportSteps.scope, null, null, new PreviewLoader(previewImportSteps, previewResult3, null, (byte) 1), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Same as kind 16, but gated on canImport, and the loader is launched with variant
                // 0 instead of 1.
                final PreviewImportSteps previewImportSteps2 = (PreviewImportSteps)this.receiver;
                final MutableStateFlow state2 = previewImportSteps2.state;
                final Object value4 = state2.getValue();
                PreviewResult previewResult4;
                if (value4 instanceof PreviewResult) {
                    previewResult4 = (PreviewResult)value4;
                }
                else {
                    previewResult4 = null;
                }
                if (previewResult4 != null) {
                    final PreviewResult previewResult5 = previewResult4;
                    final boolean ready = previewResult5.canImport();
                    if (ready) {
                        state2.setValue(PreviewLoading.INSTANCE);
                        AsyncRunner.launch(previewImportSteps2.scope, null, null, new PreviewLoader(previewImportSteps2, previewResult5, null, (byte) 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final LinkedImportActivity linkedImportActivity = (LinkedImportActivity)this.receiver;
                final int defaultFlags = LinkedImportActivity.defaultFlags;
                return linkedImportActivity.currentAccount();
            }
            case 13: {
                ((LinkedImportActivity)this.receiver).finish();
                return Unit.INSTANCE;
            }
            case 12: {
                final LinkedImportActivity linkedImportActivity2 = (LinkedImportActivity)this.receiver;
                final int defaultFlags2 = LinkedImportActivity.defaultFlags;
                return linkedImportActivity2.currentAccount();
            }
            case 11: {
                final FocusController focusOwner = (FocusController)this.receiver;
                return FocusTarget.requestFocus(focusOwner.rootNode);
            }
            case 10: {
                final FocusStateValue inactive = FocusStateValue.Inactive;
                final FocusManager focusManager = (FocusManager)this.receiver;
                final MutableScatterSet targets = focusManager.targets;
                final MutableScatterSet listeners = focusManager.listeners;
                final FocusController focusHost = focusManager.host;
                final FocusTarget activeNode = focusHost.activeFocusTarget();
                if (activeNode == null) {
                    // No focused node: every pending listener becomes inactive
                    final Object[] elements = listeners.elements;
                    final long[] metadata = listeners.metadata;
                    // A group is skipped when every control byte in it is unoccupied. Inside a
                    // group, a slot is visited only when its byte is below 128.
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before lastGroup and 7 for
                                // lastGroup. For example, with lastGroup 2, groups 0 and 1 scan 8
                                // slots and group 2 scans 7, then the loop ends.
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusListener)elements[(group << 3) + slot]).onFocusChanged(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                else if (activeNode.isAttached) {
                    if (targets.contains(activeNode)) {
                        activeNode.refreshFocus();
                    }
                    final FocusStateValue focusState = activeNode.focusState();
                    if (!activeNode.node.isAttached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeNode.node;
                    PlacedLayoutNode layoutNode = ComposeSupport.requireLayoutNode(activeNode);
                    int targetCount = 0;
                    // Walk the ancestors and notify the listeners on the way up
                    while (layoutNode != null) {
                        // Layout nodes whose flags lack 0x1400 are skipped without walking their
                        // modifier nodes.
                        if ((layoutNode.info.head.aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                final int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    // A node with bit 0x400 in kindSet counts as a target.
                                    // Listeners seen while the count is at most one get the active
                                    // node's own state, and those above a second target get
                                    // ActiveParent.
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (node instanceof FocusListener && listeners.contains(node)) {
                                        if (targetCount <= 1) {
                                            ((FocusListener)node).onFocusChanged(focusState);
                                        }
                                        else {
                                            ((FocusListener)node).onFocusChanged(FocusStateValue.ActiveParent);
                                        }
                                        // Removing a notified listener keeps the sweep below from
                                        // also marking it inactive.
                                        listeners.remove(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parent();
                        if (layoutNode != null) {
                            final NodeChain chain = layoutNode.info;
                            if (chain != null) {
                                node = chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Listeners not reached above become inactive
                    final Object[] elements = listeners.elements;
                    final long[] metadata = listeners.metadata;
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusListener)elements[(group << 3) + slot]).onFocusChanged(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is cleared when no node is active or the root has become inactive. The
                // pending sets and dirty flag are always reset afterwards, so each change is
                // handled once.
                if (focusHost.activeFocusTarget() == null || focusHost.rootNode.focusState() == inactive) {
                    focusHost.clearFocus();
                }
                targets.clear();
                listeners.clear();
                focusManager.dirty = false;
                return Unit.INSTANCE;
            }
            case 9: {
                final DependenciesActivity dependenciesActivity = (DependenciesActivity)this.receiver;
                final int defaultFlags3 = DependenciesActivity.defaultFlags;
                // The loading flag keeps a second load from starting while one is running.
                if (!(Boolean)dependenciesActivity.loadingState.getValue()) {
                    dependenciesActivity.loadingState.setValue(Boolean.TRUE);
                    AsyncRunner.launch(dependenciesActivity.lifecycleScope, null, null, new FlowBody(dependenciesActivity, null, (byte) 13), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ((DependenciesActivity)this.receiver).finish();
                return Unit.INSTANCE;
            }
            case 7: {
                return ((Promise)this.receiver).result();
            }
            case 6: {
                ((DeGoogledRomsActivity)this.receiver).finish();
                return Unit.INSTANCE;
            }
            case 5: {
                ((ContactsAccessActivity)this.receiver).finish();
                return Unit.INSTANCE;
            }
            case 4: {
                final ContactsAccessState contactsAccessState = (ContactsAccessState)this.receiver;
                final Iterable candidates = contactsAccessState.candidates;
                final ContactsAccessActivity activity = contactsAccessState.activity;
                Object match = null;
                // First candidate whose activity resolves and whose permission is granted
                for (final Object next : candidates) {
                    final Intent intent2 = (Intent)((Pair)next).getFirst();
                    final ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity(intent2, 0);
                    if (resolveActivity == null) {
                        continue;
                    }
                    final ActivityInfo activityInfo = resolveActivity.activityInfo;
                    if (activityInfo == null) {
                        continue;
                    }
                    final String permission = activityInfo.permission;
                    // A result of 0 means the permission is granted. If no candidate qualifies,
                    // nothing is started.
                    if (permission == null || activity.checkSelfPermission(permission) == 0) {
                        match = next;
                        break;
                    }
                }
                final Pair changeRecord = (Pair)match;
                if (changeRecord != null) {
                    CoroutineUtils.startActivitySafely(activity, (Intent)changeRecord.getFirst());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final View view = (View)this.receiver;
                // Content capture needs API 30 to enable and API 29 for a session. Below 29, or
                // with no session, the result is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.enableContentCapture(view);
                }
                Object adapter = value;
                if (Build.VERSION.SDK_INT >= 29) {
                    final ContentCaptureSession session = AccessibilityCompat.getContentCaptureSession(view);
                    adapter = value;
                    if (session != null) {
                        adapter = new ComponentAdapter(session, view, (byte) 4);
                        return adapter;
                    }
                }
                return adapter;
            }
            case 2: {
                final MutableStateFlow flag2 = ((WeatherViewModel)this.receiver).isExpanded;
                final Boolean value8 = Boolean.FALSE;
                flag2.getClass();
                flag2.setValue(value8);
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableStateFlow flag1 = ((WeatherViewModel)this.receiver).isExpanded;
                final Boolean value9 = Boolean.FALSE;
                flag1.getClass();
                flag1.setValue(value9);
                return Unit.INSTANCE;
            }
            case 0: {
                final MutableStateFlow flag0 = ((WeatherViewModel)this.receiver).isExpanded;
                final Boolean value10 = Boolean.TRUE;
                flag0.getClass();
                flag0.setValue(value10);
                return Unit.INSTANCE;
            }
        }
    }
}
