/*
 * Implements one Kotlin two-argument function whose behaviour is chosen by a small integer case
 * number. That number is fixed at construction, together with one captured object. A single invoke
 * method switches on the number and runs one case. Each case casts the captured object and both
 * arguments to the types that case expects. Cases cover Compose rendering bodies, comparators,
 * state-set observers that resume waiting coroutines, a flow-context check, saver validation, key
 * unlocking and text search. No state is shared between cases except what the captured object
 * itself holds.
 */
package unnamed;

import io.prilerel.feature.settings.LinkedImportFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMap;
import androidx.collection.ScatterSet;
import androidx.collection.ScatterSetKt;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import io.prilerel.app.MainActivity;
import io.prilerel.app.settings.DependenciesActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Two-argument function whose behaviour is selected by {@code marker$}; {@code captured$} is the value it closes over.
 */
public final class SwitchLambda implements Function2 {
    /**
     * Selects the case in invoke: values 0 to 28 have their own branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final byte marker$;
    /**
     * Each case casts this to its own expected type, so a mismatch between marker$ and the
     * captured object's type only shows up as a ClassCastException on invoke.
     */
    public final Object captured$;

    /**
     * Both fields are final, so one instance keeps the same case and captured value for its whole
     * life.
     */
    public SwitchLambda(Object obj, byte b) {
        this.marker$ = b;
        this.captured$ = obj;
    }

    public SwitchLambda(Object obj, int i, byte b) {
        this.marker$ = b;
        this.captured$ = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch casts its arguments before using them. Passing the wrong argument types for
        // the chosen case fails with ClassCastException rather than returning a value.
        byte marker = this.marker$;
        switch (marker) {
            case 0: {
                // Both RectF arguments are converted to the comparator's own rect type first, so
                // the captured comparator's result becomes this function's result unchanged.
                return ((RectComparator) this.captured$).compare(CompatUtils.toComposeRect((RectF) arg1), CompatUtils.toComposeRect((RectF) arg2));
            }
            case 1: {
                Long value = (Long) arg2;
                // Acts as a filter step: it returns the boxed value itself when the captured spec
                // matches it and null otherwise. For example, a matching 42L yields 42L and a
                // non-matching one yields null.
                if (FilterUtils.matches((FilterSpec) this.captured$, value.longValue())) {
                    return value;
                }
                return null;
            }
            case 2: {
                Modifier modifier = (Modifier) this.captured$;
                ((Integer) arg2).getClass();
                ModifierHelper.apply(modifier, (Composer) arg1, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Sorts the second argument by its runtime type. The checks are independent ifs,
                // so an object that is several of these types is handled by each matching branch
                // in turn.
                EventSubscriber eventSubscriber = (EventSubscriber) this.captured$;
                ((Integer) arg1).getClass();
                if (arg2 instanceof Subscription) {
                    Subscription subscription = (Subscription) arg2;
                    MutableScatterSet subscriptions = (MutableScatterSet) eventSubscriber.subscriptions;
                    // The subscription set is created lazily on first use and stored back on the
                    // subscriber, so later calls add to the same set.
                    if (subscriptions == null) {
                        ScatterSet empty = ScatterSetKt.emptyScatterSet();
                        subscriptions = new MutableScatterSet();
                        eventSubscriber.subscriptions = subscriptions;
                    }
                    // A subscription is recorded both in the scatter set and in the node list, so
                    // the two collections receive the same entries.
                    subscriptions.add(subscription);
                    ((NodeList) eventSubscriber.nodes).add(subscription);
                }
                if (arg2 instanceof Message) {
                    eventSubscriber.onMessage((Message) arg2);
                }
                if (arg2 instanceof TextFieldSession) {
                    ((TextFieldSession) arg2).close();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Same pattern as case 2: the Integer argument is only type-checked, and rendering
                // always gets a fresh update flag.
                SectionState sectionState = (SectionState) this.captured$;
                ((Integer) arg2).getClass();
                SettingsComposables.renderSection(sectionState, (Composer) arg1, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 5: {
                LabelHolder labelHolder = (LabelHolder) this.captured$;
                ((Integer) arg2).getClass();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) arg1);
                // The label is read inside a replace group that is opened and closed immediately,
                // so the returned string comes from the captured holder at call time.
                composerImpl.startReplaceGroup(666084174);
                Object emptyKey = ComposerDefaults.EMPTY;
                String label = labelHolder.label;
                composerImpl.endReplaceGroup(false);
                return label;
            }
            case 6: {
                DependenciesActivity dependenciesActivity = (DependenciesActivity) this.captured$;
                Vulnerability selectionState = (Vulnerability) arg1;
                // The Boolean says whether the selected key should be muted (true) or unmuted
                // (false).
                boolean booleanValue = ((Boolean) arg2).booleanValue();
                int flags = DependenciesActivity.defaultFlags;
                PrefsStore requireContext = new PrefsStore(dependenciesActivity);
                Set<String> mutedKeys = Dispatcher.getMutedKeys(requireContext);
                // Adding or removing one key from the stored set means muting an already-muted
                // key, or unmuting an absent one, leaves the set unchanged.
                Set plusElement = booleanValue ? SetsKt.plus(mutedKeys, selectionState.key()) : SetsKt.minus(mutedKeys, selectionState.key());
                // The updated set is stored as one comma-joined string. Afterwards the advisory
                // result is reloaded from the same store and pushed into the activity's state, so
                // the UI reflects the new mute list.
                requireContext.setMutedKeys(CollectionHelpers.joinToString(plusElement, ",", null, null, null, 62));
                dependenciesActivity.contextState.setValue(Dispatcher.loadAdvisoryResult(dependenciesActivity, requireContext));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                int changedFlags = ((Integer) arg2).intValue();
                // Only the low two bits matter here: flags 2 gives shouldRender false, while 0, 1
                // or 3 give true. Bit 0 is passed separately to shouldUpdate.
                boolean shouldRender = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(changedFlags & 1, shouldRender)) {
                    Object emptyKey = ComposerDefaults.EMPTY;
                    throw null;
                }
                // When the composer reports nothing to update, the rest of the group is skipped
                // rather than re-emitted.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                Renderer renderer = (Renderer) this.captured$;
                ((Integer) arg2).getClass();
                renderer.render(ChangeFlags.update(1), (Composer) arg1);
                return Unit.INSTANCE;
            }
            case 9: {
                // The captured enum value decides which message is shown. Its ordinal, not its
                // name, drives the choice below.
                LinkedImportFilter variant = (LinkedImportFilter) this.captured$;
                Composer composer = (Composer) arg1;
                int changedFlags = ((Integer) arg2).intValue();
                boolean shouldRender = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(changedFlags & 1, shouldRender)) {
                    Object emptyKey = ComposerDefaults.EMPTY;
                    int ordinal = variant.ordinal();
                    // string resource shown for each variant
                    int messageRes = 2131427449;
                    // Ordinal 0 keeps the initial resource, while 1 and 2 each replace it. Any
                    // later constant reaches the unreachable check and makes the function return
                    // null instead of Unit.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            messageRes = 2131427471;
                        } else if (ordinal == 2) {
                            messageRes = 2131427450;
                        } else {
                            Checks.unreachable();
                            return null;
                        }
                    }
                    // Everything except the text and the composer is left at defaults. The
                    // trailing int is the bitmask the callee uses to tell which parameters were
                    // supplied.
                    TextComposables.text(ComposeUtils.getStringRes(messageRes, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function2 function2 = (Function2) this.captured$;
                SaverScope saverScope = (SaverScope) arg1;
                // The wrapped function produces the list to save, and every non-null item is then
                // checked against the scope's validator, if there is one.
                List list = (List) function2.invoke(saverScope, arg2);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null) {
                        Validator validator = saverScope.validator;
                        // Null items and scopes without a validator skip the check. The first
                        // rejected item aborts the save with its index, so later items are not
                        // examined.
                        if (validator != null && !validator.canSave(item)) {
                            StringBuilder sb = new StringBuilder("item at index ");
                            sb.append(index);
                            sb.append(" can't be saved: ");
                            sb.append(item);
                            throw new IllegalArgumentException(sb.toString().toString());
                        }
                    }
                }
                // An empty list is saved as null. A non-empty one is copied into a new ArrayList,
                // so later changes to the source list do not affect what was saved.
                return list.isEmpty() ? null : new ArrayList(list);
            }
            case 11: {
                ((DragSelectionListener) this.captured$).onDrag(((PackedOffset) arg2).packed);
                return Unit.INSTANCE;
            }
            case 12: {
                MainActivity mainActivity = (MainActivity) this.captured$;
                Composer composer = (Composer) arg1;
                int changedFlags = ((Integer) arg2).intValue();
                // Computes the same skip decision as case 7, spelled out in separate steps.
                boolean shouldRender = true;
                int flags = MainActivity.stateFlags;
                if ((changedFlags & 3) == 2) {
                    shouldRender = false;
                }
                int updateFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(updateFlag, shouldRender)) {
                    Object emptyKey = ComposerDefaults.EMPTY;
                    PermissionStatus granted = PermissionStatus.GRANTED;
                    PermissionStatus permanentlyDenied = PermissionStatus.PERMANENTLY_DENIED;
                    // Shows the permission card only while contacts permission is not granted. The
                    // two branches open groups with different keys, so the composer treats showing
                    // and hiding the card as distinct structures.
                    if (mainActivity.contactsPermissionStatus() != granted) {
                        composerImpl.startReplaceGroup(170644996);
                        boolean isPermanentlyDenied = mainActivity.contactsPermissionStatus() == permanentlyDenied;
                        boolean changed = composerImpl.changed(mainActivity);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The action callback is rebuilt only when the activity instance changed
                        // or nothing is remembered yet. Otherwise the remembered one is reused
                        // across recompositions.
                        if (changed || rememberedValue == Composer.Companion.Empty) {
                            rememberedValue = new ActionDispatcher(0, mainActivity, MainActivity.class, "handleContactsPermissionAction", "handleContactsPermissionAction()V", 0, (byte) 24);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The card is told whether the denial is permanent, so it can vary its
                        // content between an ordinary and a permanent denial.
                        PermissionCard.show(384, composerImpl, (Function0) rememberedValue, PaddingModifiers.padding(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), isPermanentlyDenied);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        // An empty group with its own key keeps the group sequence stable when the
                        // card is absent.
                        composerImpl.startReplaceGroup(171040928);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                TableHolder tableHolder = (TableHolder) this.captured$;
                Set changedSet = (Set) arg1;
                // Runs entirely under the holder's lock. It first feeds every key of the table to
                // the dispatcher, then resumes every pending continuation, and finally empties the
                // pending set.
                synchronized (tableHolder.lock) {
                    ScatterMap table = tableHolder.table;
                    ContinuationDispatcher dispatcher = new ContinuationDispatcher(changedSet, tableHolder, (byte) 26);
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(dispatcher, 1);
                    // walk the occupied slots of the open-addressing table, 8 control bytes per word
                    Object[] keys = table.keys;
                    long[] control = table.metadata;
                    // Group indices run from 0 to lastGroup, where lastGroup is two less than the
                    // number of control words. A table with fewer than two words has no groups to
                    // scan.
                    int lastGroup = control.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = control[group];
                            // This mask test lets a whole group of eight control bytes be skipped
                            // in one step when none of them can be occupied.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This evaluates to 8 for every group before the last and to 7 for
                                // the last one. For example, with lastGroup 1, group 0 checks 8
                                // slots and group 1 checks 7, and then the loop stops.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // In the scatter table's layout, a control byte below 128
                                    // marks an occupied slot. Only those slots hold live keys.
                                    if ((255 & word) < 128) {
                                        // The slot index is group times 8 plus the slot within the
                                        // group, so group 2 slot 3 reads keys[19].
                                        dispatcher.invoke(keys[(group << 3) + slot]);
                                    }
                                    // Shifting moves the next slot's control byte into the low
                                    // eight bits for the next check.
                                    word >>= 8;
                                }
                                // A short (final) group ends the scan at once, so the group
                                // counter is never advanced past it.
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
                    MutableScatterSet pending = tableHolder.pending;
                    Object[] pendingSlots = pending.elements;
                    long[] pendingControl = pending.metadata;
                    int lastPendingGroup = pendingControl.length - 2;
                    if (lastPendingGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = pendingControl[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastPendingGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & word) < 128) {
                                        ((Continuation) pendingSlots[(group << 3) + slot]).resumeWith(Unit.INSTANCE);
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastPendingGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    tableHolder.pending.clear();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ViewTagOwner viewTagOwner = (ViewTagOwner) this.captured$;
                Set changedSet = (Set) arg1;
                Object continuation = null;
                synchronized (viewTagOwner.lock) {
                    // Changes are only collected when the observed state is at or beyond Idle. In
                    // any lower state the whole change set is ignored and nothing is resumed.
                    if (((RecomposerState) viewTagOwner.stateFlow.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        MutableScatterSet pending = viewTagOwner.pending;
                        // A set that wraps a scatter set is walked through its backing table
                        // directly. Any other set is iterated normally. Both paths apply the same
                        // acceptance rule.
                        if (changedSet instanceof SetWrapper) {
                            MutableScatterSet backing = ((SetWrapper) changedSet).backing;
                            Object[] slots = backing.elements;
                            long[] control = backing.metadata;
                            int lastGroup = control.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = control[group];
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((255 & word) < 128) {
                                                Object element = slots[(group << 3) + slot];
                                                // Elements that are not Selectable are always
                                                // queued. Selectable ones are queued only if they
                                                // accept 1.
                                                if (!(element instanceof Selectable) || ((Selectable) element).accepts(1)) {
                                                    pending.add(element);
                                                }
                                            }
                                            word >>= 8;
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
                        } else {
                            for (Object element : changedSet) {
                                if (element instanceof Selectable && !((Selectable) element).accepts(1)) {
                                    continue;
                                }
                                pending.add(element);
                            }
                        }
                        // The continuation is fetched under the lock but resumed after it is
                        // released. It may be null, in which case nothing is resumed.
                        continuation = viewTagOwner.newContinuation();
                    }
                }
                if (continuation != null) {
                    ((Continuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                SafeCollector contextKeyOp = (SafeCollector) this.captured$;
                // Acts as a fold step over context elements: the running count goes up for each
                // element that matches the collector's context.
                int count = ((Integer) arg1).intValue();
                CoroutineContext.Element coroutineElement = (CoroutineContext.Element) arg2;
                CoroutineContext.Key key = coroutineElement.getKey();
                CoroutineContext.Element expectedElement = contextKeyOp.collectContext.get(key);
                // The Job element gets special treatment: the emitting job must descend, through
                // scoped coroutines only, from the job the collector was created in.
                if (key == Job.Key) {
                    Job expected = (Job) expectedElement;
                    Job current = (Job) coroutineElement;
                    Object actual = null;
                    // climb from the emitting job until the expected job or a non-scoped job is reached
                    while (current != null) {
                        // The climb stops at the expected job or at the first job that is not a
                        // scoped coroutine, and that job becomes the actual one. A scoped
                        // coroutine without a parent handle ends the climb with actual left null.
                        if (current == expected || !(current instanceof ScopeCoroutine)) {
                            actual = current;
                            break;
                        }
                        ScopeCoroutine scopedRoutine = (ScopeCoroutine) current;
                        // The parent handle is read with a volatile field access, so a handle set
                        // from another thread is seen.
                        ChildHandle parentHandle = (ChildHandle) UnsafeAccess.UNSAFE.getObjectVolatile(scopedRoutine, RoutineOffsets.PARENT_HANDLE);
                        if (parentHandle != null) {
                            current = parentHandle.getParent();
                            continue;
                        }
                        current = null;
                    }
                    // Emitting from any coroutine other than the expected one is rejected here.
                    // For example, a job launched inside the collector's scope, rather than
                    // running in it, is not a scoped coroutine, so the climb stops at it and it
                    // differs from the expected job.
                    if (actual != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + actual + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matched Job counts only when the collector's context has a Job. If both
                    // are null, the check passes without counting.
                    if (expected != null) {
                        count++;
                    }
                } else if (coroutineElement != expectedElement) {
                    // Integer.MIN_VALUE marks a mismatch. Later additions cannot bring it back to
                    // any plausible match count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 16: {
                String text = (String) this.captured$;
                Composer composer = (Composer) arg1;
                int changedFlags = ((Integer) arg2).intValue();
                boolean shouldRender = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(changedFlags & 1, shouldRender)) {
                    Object emptyKey = ComposerDefaults.EMPTY;
                    // Shows the captured string with all other text parameters at their defaults.
                    // The trailing bitmask has the same role as in case 9.
                    TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ColorInfo colorInfo = (ColorInfo) this.captured$;
                ((Integer) arg2).getClass();
                ComposeUtils.ColorInfoCard(colorInfo, (Composer) arg1, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 18: {
                ScrollHost scrollHost = (ScrollHost) this.captured$;
                float floatValue = ((Float) arg1).floatValue();
                float floatValue2 = ((Float) arg2).floatValue();
                // The scroll runs in a coroutine launched in the host's scope, and true is
                // returned at once, before the scroll finishes.
                AsyncRunner.launch(scrollHost.scope(), null, null, new ScrollCoroutine(scrollHost, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            }
            case 19: {
                Ref.LongRef holder = (Ref.LongRef) this.captured$;
                ((PointerChange) arg1).consume();
                holder.element = ((PackedOffset) arg2).packed;
                return Unit.INSTANCE;
            }
            case 20: {
                ShareContext shareContext = (ShareContext) this.captured$;
                ChannelPair channelPair = (ChannelPair) arg1;
                Context context = (Context) arg2;
                // The resolved pair holds the text range first and the content source second. If
                // nothing resolves, both are passed to share as null.
                Pair resolveChange = shareContext.resolveChange();
                ContentSource contentSource;
                TextRange textRange;
                if (resolveChange != null) {
                    contentSource = (ContentSource) resolveChange.getSecond();
                    textRange = (TextRange) resolveChange.getFirst();
                } else {
                    contentSource = null;
                    textRange = null;
                }
                // The callback lambda captures both the share context and the Android context for
                // use after sharing.
                ShareHelper.share(channelPair, context, false, contentSource, textRange, shareContext.options, new ContextLambda(shareContext, context, (byte) 10));
                return Unit.INSTANCE;
            }
            case 21: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.captured$;
                Placement placement = (Placement) arg1;
                Placement placement2 = (Placement) arg2;
                // Orders two placements by position relative to the captured coordinates. A
                // placement without coordinates is treated as a zero-sized box at the origin.
                LayoutCoordinates coordinates = placement.coordinates();
                LayoutCoordinates coordinates2 = placement2.coordinates();
                PackedOffsetCompanion companion = PackedOffset.Companion;
                long topLeft2 = 0L;
                long bottomRight;
                long topLeft;
                if (coordinates != null) {
                    companion.getClass();
                    topLeft = layoutCoordinates.positionOf(coordinates, 0L);
                    // Positions pack x in the high 32 bits and y in the low 32 bits as float bits.
                    // The integer halves of the packed size are added to them to get the far
                    // corner.
                    float endX = Float.intBitsToFloat((int) (topLeft >> 32)) + (int) (coordinates.packedSize() >> 32);
                    float endY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL)) + (int) (coordinates.packedSize() & 0xffffffffL);
                    // The far corner is repacked the same way, x high and y low, so it can be
                    // unpacked like the top-left.
                    bottomRight = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                } else {
                    companion.getClass();
                    bottomRight = 0L;
                    topLeft = 0L;
                }
                long bottomRight2;
                if (coordinates2 != null) {
                    companion.getClass();
                    topLeft2 = layoutCoordinates.positionOf(coordinates2, 0L);
                    float endX = Float.intBitsToFloat((int) (topLeft2 >> 32)) + (int) (coordinates2.packedSize() >> 32);
                    float endY = Float.intBitsToFloat((int) (topLeft2 & 0xffffffffL)) + (int) (coordinates2.packedSize() & 0xffffffffL);
                    bottomRight2 = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                } else {
                    companion.getClass();
                    bottomRight2 = 0L;
                }
                float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
                float left = Float.intBitsToFloat((int) (topLeft >> 32));
                float bottom = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
                float right = Float.intBitsToFloat((int) (bottomRight >> 32));
                float top2 = Float.intBitsToFloat((int) (topLeft2 & 0xffffffffL));
                float left2 = Float.intBitsToFloat((int) (topLeft2 >> 32));
                float bottom2 = Float.intBitsToFloat((int) (bottomRight2 & 0xffffffffL));
                float right2 = Float.intBitsToFloat((int) (bottomRight2 >> 32));
                float height = bottom - top;
                float width = right - left;
                float height2 = bottom2 - top2;
                float width2 = right2 - left2;
                // The overlaps are clamped at zero, so boxes that do not overlap give 0 instead of
                // a negative span.
                float verticalOverlap = Math.max(0.0f, Math.min(bottom, bottom2) - Math.max(top, top2));
                float horizontalOverlap = Math.max(0.0f, Math.min(right, right2) - Math.max(left, left2));
                // same row and side by side: order by x, otherwise by y
                boolean sameRow = verticalOverlap >= height * 0.5f || verticalOverlap >= height2 * 0.5f;
                boolean sideBySide = horizontalOverlap < width * 0.5f && horizontalOverlap < width2 * 0.5f;
                // Float.compareTo is used, so NaN and signed zeros follow Float's total ordering
                // rather than the == and < operators.
                return sameRow && sideBySide
                        ? Float.valueOf(left).compareTo(Float.valueOf(left2))
                        : Float.valueOf(top).compareTo(Float.valueOf(top2));
            }
            case 22: {
                AccountSyncController accountSyncController = (AccountSyncController) this.captured$;
                boolean booleanValue = ((Boolean) arg1).booleanValue();
                boolean booleanValue2 = ((Boolean) arg2).booleanValue();
                WeatherViewModel syncState = accountSyncController.getSyncState();
                // The loading flag is read before anything changes, so the refresh decision below
                // uses the earlier state.
                boolean wasLoading = ((Boolean) syncState.isLoading.getValue()).booleanValue();
                MutableStateFlow mutableFlag = syncState.isRefreshing;
                // Refreshing is set only when both flags are true. The first flag alone sets the
                // enabled state.
                Boolean refreshing = Boolean.valueOf(booleanValue && booleanValue2);
                mutableFlag.getClass();
                mutableFlag.setValue(refreshing);
                syncState.setEnabled(booleanValue);
                // A refresh task is launched only when loading was under way and the first flag is
                // now false.
                if (wasLoading && !booleanValue) {
                    AsyncRunner.launch(syncState.viewModelScope, null, null, new RefreshTask(syncState, null, (byte) 10), 3);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                SettingsSupplier settingsSupplier = (SettingsSupplier) this.captured$;
                ((Integer) arg2).getClass();
                // Same pattern as case 2: the Integer argument is only type-checked, and a fresh
                // update flag is passed on.
                SettingsComposables.renderSettings(settingsSupplier, (Composer) arg1, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 24: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.captured$;
                ((Integer) arg2).getClass();
                // Same pattern as case 2, rendering the captured task dispatcher.
                SettingsComposables.renderTasks(taskDispatcher, (Composer) arg1, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 25: {
                WaiterHolder waiterHolder = (WaiterHolder) this.captured$;
                Set changedSet = (Set) arg1;
                Continuation waiter = null;
                // Decides under the lock whether the stored waiter should be woken, then resumes
                // it outside the lock.
                synchronized (waiterHolder.lock) {
                    MutableScatterSet table = waiterHolder.table;
                    if (table == null) {
                        // Without a table, the waiter is woken only when the changed set contains
                        // every watched key. With a table, one changed element found in it is
                        // enough.
                        if (CollectionHelpers.containsAll((Iterable) changedSet, waiterHolder.keys)) {
                            waiter = waiterHolder.waiter;
                        }
                    } else {
                        Object[] slots = table.elements;
                        long[] control = table.metadata;
                        int lastGroup = control.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            scan:
                            while (true) {
                                long word = control[group];
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & word) < 128 && changedSet.contains(slots[(group << 3) + slot])) {
                                            waiter = waiterHolder.waiter;
                                            // The labeled break leaves both loops on the first
                                            // hit, so the rest of the table is not scanned.
                                            break scan;
                                        }
                                        word >>= 8;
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
                }
                if (waiter != null) {
                    waiter.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Listeners listeners = (Listeners) this.captured$;
                Set changedSet = (Set) arg1;
                // Merges the changed set into the shared pending value without locking, using a
                // compare-and-set loop.
                AtomicReference pending = listeners.pending;
                retry:
                while (true) {
                    Object current = pending.get();
                    Collection updated;
                    // Null pending takes the changed set as is. A pending Set becomes the union. A
                    // pending List gets the changed set appended as one more element. Any other
                    // type is treated as unreachable and returns null.
                    if (current == null) {
                        updated = (Collection) changedSet;
                    } else if (current instanceof Set) {
                        updated = SetsKt.plus((Set) current, (Iterable) changedSet);
                    } else if (current instanceof List) {
                        updated = CollectionsKt.plus((Collection) current, CollectionsKt.toSet(changedSet));
                    } else {
                        ComposerKeys.warn("Unexpected notification");
                        Checks.unreachable();
                        return null;
                    }
                    // If the reference now holds a different value, the merge restarts from the
                    // new value. If it still holds the one that was read, only the compare-and-set
                    // is repeated.
                    while (!pending.compareAndSet(current, updated)) {
                        if (pending.get() != current) {
                            continue retry;
                        }
                    }
                    // A dispatch is scheduled after the merge only when the listeners report
                    // pending work.
                    if (listeners.hasPending()) {
                        listeners.dispatcher.dispatch(new DispatchThunk(listeners, (byte) 22));
                    }
                    return Unit.INSTANCE;
                }
            }
            case 27: {
                Logger entryVerifier = (Logger) this.captured$;
                String text = (String) arg1;
                char[] chars = (char[]) arg2;
                // Both getClass calls only reject null arguments before the unlock attempt.
                text.getClass();
                chars.getClass();
                boolean valid = false;
                try {
                    // lets javac accept the catch below; the callee declares no exceptions
                    if (false) {
                        throw (KeyDecryptionException) null;
                    }
                    // Success is signalled by the absence of an exception. A decryption failure is
                    // logged through the captured logger, wrapped with a fixed code, and the
                    // function returns false.
                    UnlockPrivateKeyKt.unlockPrivateKey(text, chars);
                    valid = true;
                } catch (KeyDecryptionException e) {
                    LogHelper.error(entryVerifier, new DispatchThunk(new KeyUnlockException("KEY_UNLOCK_FAILED", e), (byte) 25));
                }
                return valid;
            }
            case 28: {
                char[] chars = (char[]) this.captured$;
                CharSequence sequence = (CharSequence) arg1;
                int startIndex = ((Integer) arg2).intValue();
                sequence.getClass();
                // Finds the first occurrence of any captured char at or after startIndex,
                // case-sensitively. For example, chars ',' and ';' in "a,b" from index 0 give
                // index 1.
                int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    // The result pairs the match index with a match length of 1, since each
                    // delimiter is a single char. If nothing is found, the result is null.
                    return new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            default: {
                // Handles every marker value without its own case. As in case 5, the label is read
                // inside an empty replace group.
                TextClassification textClassification = (TextClassification) this.captured$;
                ((Integer) arg2).getClass();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) arg1);
                composerImpl.startReplaceGroup(950061013);
                Object emptyKey = ComposerDefaults.EMPTY;
                // String.valueOf turns a null label into the text "null" rather than returning
                // null.
                String label = String.valueOf(textClassification.getLabel());
                composerImpl.endReplaceGroup(false);
                return label;
            }
        }
    }
}
