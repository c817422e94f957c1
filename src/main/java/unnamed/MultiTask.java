/*
 * Packs seventeen small deferred actions into one Function0 so each can be passed as a
 * zero-argument callback: caseIndex picks the branch in invoke, and the three untyped arguments
 * are cast to the types that branch needs. The branches cover releasing a resource against a
 * tagged counter, bring-into-view scrolling, certificate chain cleaning, progress message text,
 * composing with swapped-in state, network callback removal, lazy-list key tables, contact
 * selection, login actions and updating named periodic work. Any throwable from a branch is
 * rethrown unchanged without being declared.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.net.ConnectivityManager;
import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpec.IdAndState;
import androidx.work.impl.model.WorkSpecDao;

import io.prilerel.core.proton.api.http.ProtonCodeInterceptor;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiTask implements Function0 {
    /**
     * Selects the branch run by invoke: values 0 to 15 each have a case, and any other value falls
     * through to the work-update branch, so the arguments must have the types that branch casts or
     * invoke fails with ClassCastException.
     */
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * General constructor; the caller supplies the branch index along with the three arguments in
     * the order that branch reads them.
     */
    public MultiTask(Object a1, Object a2, Object a3, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    /**
     * Fixes branch 5: arg1 is the list of items to fetch, arg2 the set whose size ends the
     * message, and arg3 the skipped counter, whose element is read when invoke runs rather than
     * now.
     */
    public MultiTask(ArrayList a1, Ref.IntRef a3, Set a2) {
        this.caseIndex = (byte) 5;
        this.arg1 = a1;
        this.arg3 = a3;
        this.arg2 = a2;
    }

    /**
     * Fixes branch 7 with the composer, the host view to install and the composition state to
     * install.
     */
    public MultiTask(ComposerCore a1, ComposeHostView a2, CompositionState a3, ExtraState a4) {
        this.caseIndex = (byte) 7;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    @Override
    public final Object invoke() {
        // Every throwable from a branch, checked or not, leaves invoke unchanged through
        // rethrowUnchecked.
        try {
            switch (this.caseIndex) {
                case 0:
                    // Branch 0 releases the resource first and only then adjusts the shared
                    // counter, so the count drops after the release has happened.
                    Releasable releasable = (Releasable) this.arg1;
                    ReleaseCounter cache = (ReleaseCounter) this.arg2;
                    Ref.IntRef cursor = (Ref.IntRef) this.arg3;
                    releasable.release();
                    AtomicInteger counter = (CountingInteger) cache.counter;
                    int position = cursor.element;
                    // Decrements the counter only while bits 27..30 still hold this position
                    int current;
                    // The tag test runs on each freshly read value, so if another thread changes
                    // the counter between get and compareAndSet the swap fails and the check is
                    // redone; with position 3, a value of (3 << 27) + 5 becomes (3 << 27) + 4,
                    // while a value tagged 4 is written back unchanged.
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == position ? current - 1 : current));
                    return Unit.INSTANCE;
                case 1:
                    BringIntoViewHost bringIntoViewHost = (BringIntoViewHost) this.arg1;
                    // When the proposal is null, nothing is translated and the branch returns
                    // null.
                    Bounds childBounds = BringIntoViewHost.computeProposedScroll(bringIntoViewHost, (NodeWrapper) this.arg2, (BoundsProvider) this.arg3);
                    Object translated = null;
                    if (childBounds != null) {
                        RequesterNode parentNode = bringIntoViewHost.requesterNode;
                        // A viewport size of -1 marks parents not yet placed, and Checks.fail is
                        // called before any measuring.
                        if (PackedSize.isEqual(parentNode.viewportSize, -1L)) {
                            Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        long parentSize = parentNode.measuredSize();
                        PackedOffset.Companion.getClass();
                        // The xor flips the sign of both packed float components
                        translated = childBounds.translate(parentNode.relocationDistance(childBounds, parentSize, 0L) ^ 0x8000000080000000L);
                    }
                    return translated;
                case 2:
                    CertificatePinner certChecker = (CertificatePinner) this.arg1;
                    List list = (List) this.arg2;
                    String str = (String) this.arg3;
                    // Branch 2 cleans the chain only when the pinner has a chain cleaner; without
                    // one the list is used as given.
                    CertificateChainCleaner trustProvider = certChecker.getCertificateChainCleaner$okhttp();
                    if (trustProvider != null) {
                        list = trustProvider.clean(list, str);
                    }
                    // Presized from the list size, with 10 used when the input is not a
                    // Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Certificate certificate : (List<Certificate>) list) {
                        // getClass serves as a null check, so a null entry throws
                        // NullPointerException, and the cast makes any non-X.509 certificate throw
                        // ClassCastException.
                        certificate.getClass();
                        arrayList.add((X509Certificate) certificate);
                    }
                    return arrayList;
                case 3:
                    CertificatePinner certChecker2 = (CertificatePinner) this.arg1;
                    Handshake certificateSource = (Handshake) this.arg2;
                    Address chainRequest = (Address) this.arg3;
                    // Branch 3 cleans the handshake's peer certificates for the host of the
                    // address URL and returns the cleaner's list as is, with no X.509 conversion.
                    CertificateChainCleaner trustProvider2 = certChecker2.getCertificateChainCleaner$okhttp();
                    List certificates = certificateSource.peerCertificates();
                    return trustProvider2.clean(certificates, chainRequest.url().host());
                case 4:
                    ArrayList arrayList2 = (ArrayList) this.arg1;
                    ArrayList arrayList3 = (ArrayList) this.arg2;
                    Ref.IntRef arrayCursor = (Ref.IntRef) this.arg3;
                    // Branch 4 builds a progress message from the two list sizes and the skipped
                    // counter, with the text pieces in the order shown.
                    return ProviderUtils.appendIntAndString(ProviderUtils.newBuilderMixed("unlocked U=", arrayList2.size(), " user keys + A=", arrayList3.size(), " address keys (skipped="), arrayCursor.element, ")");
                case 5:
                    ArrayList arrayList4 = (ArrayList) this.arg1;
                    Ref.IntRef arrayCursor2 = (Ref.IntRef) this.arg3;
                    Set set = (Set) this.arg2;
                    // Branch 5 builds the same kind of message for a pull step: the number to
                    // fetch, the skipped counter and the size of the set.
                    return ProviderUtils.appendIntAndString(ProviderUtils.newBuilderMixed("pull: ", arrayList4.size(), " to fetch, ", arrayCursor2.element, " skipped, "), set.size(), " on Proton");
                case 6:
                    // Branch 6 first settles pending bring-into-view requests, then refreshes the
                    // needsUpdate flag and stores the new scroll offset in the holder.
                    RequesterNode requesterNode = (RequesterNode) this.arg1;
                    OffsetHolder offsetHolder = (OffsetHolder) this.arg2;
                    LayoutCoordinates layoutRef = (LayoutCoordinates) this.arg3;
                    Unit unitValue = Unit.INSTANCE;
                    RequestSlots requestSlots = requesterNode.requests;
                    // Resumes pending requests from the newest one until one cannot be satisfied
                    while (true) {
                        // The loop ends when no request is left or when the newest one cannot be
                        // satisfied, leaving it and every request before it pending.
                        NodeList nodeList = requestSlots.slots;
                        if (nodeList.size == 0) {
                            break;
                        }
                        int i2 = nodeList.size;
                        Object obj2 = nodeList.items;
                        if (i2 == 0) {
                            Logger.warn("MutableVector is empty.");
                            return null;
                        }
                        // Asks the last, newest request for its current bounds.
                        Bounds optionalHolder = (Bounds) ((PendingRequest) ((Object[]) obj2)[i2 - 1]).block.invoke();
                        // Null bounds count as satisfied, so that request is removed and resumed;
                        // non-null bounds rejected by canSatisfy stop the loop.
                        if (optionalHolder == null ? false : !RequesterNode.canSatisfy(requesterNode, optionalHolder, 0L, 0L, 3)) {
                            break;
                        }
                        NodeList pending = requestSlots.slots;
                        // Removes the same last item that was just checked, then resumes its
                        // continuation with Unit.
                        PendingRequest requestItem = (PendingRequest) pending.removeAt(pending.size - 1);
                        requestItem.continuation.resumeWith(unitValue);
                    }
                    // needsUpdate is cleared only when the provider now yields non-null bounds
                    // that canSatisfy accepts; otherwise it stays set.
                    if (requesterNode.needsUpdate) {
                        Bounds optionalHolder2 = (Bounds) requesterNode.boundsProvider.invoke();
                        if (optionalHolder2 != null && RequesterNode.canSatisfy(requesterNode, optionalHolder2, 0L, 0L, 3)) {
                            requesterNode.needsUpdate = false;
                        }
                    }
                    PackedOffset.Companion.getClass();
                    // The computed offset is this branch's output, written into the holder rather
                    // than returned.
                    offsetHolder.value = requesterNode.computeScrollOffset(layoutRef, 0L);
                    return unitValue;
                case 7:
                    // Branch 7 composes content with the given host view and composition state
                    // swapped in, the saved indices and group cleared and the suspended flag off
                    // during the call.
                    ComposerCore composer = (ComposerCore) this.arg1;
                    ComposeHostView composeHostView = (ComposeHostView) this.arg2;
                    CompositionState compositionState = (CompositionState) this.arg3;
                    HostHolder hostHolder = composer.hostHolder;
                    ComposeHostView composeHostView2 = hostHolder.host;
                    try {
                        // Each swap is undone in its own finally, innermost first, so the composer
                        // and holder get back their earlier values even when composeContent
                        // throws.
                        hostHolder.host = composeHostView;
                        CompositionState compositionState2 = composer.compositionState;
                        int[] iArr = composer.indices;
                        SavedGroup savedGroup = composer.group;
                        // Cleared only for the duration of the call; the previous array and group
                        // are put back in the finally below.
                        composer.indices = null;
                        composer.group = null;
                        try {
                            composer.compositionState = compositionState;
                            boolean z = hostHolder.suspended;
                            try {
                                hostHolder.suspended = false;
                                composer.composeContent(null, null);
                            } finally {
                                hostHolder.suspended = z;
                            }
                        } finally {
                            composer.compositionState = compositionState2;
                            composer.indices = iArr;
                            composer.group = savedGroup;
                        }
                    } finally {
                        hostHolder.host = composeHostView2;
                    }
                    return Unit.INSTANCE;
                case 8:
                    // Branch 8 shows only the hash of the tag, not the tag itself; sets of sizes 2
                    // and 1 with tag "a" give "push: groups +2 -1 idTag=97".
                    return "push: groups +" + ((Set) this.arg1).size() + " -" + ((Set) this.arg2).size() + " idTag=" + ((String) this.arg3).hashCode();
                case 9:
                    Ref.BooleanRef receiver = (Ref.BooleanRef) this.arg1;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.arg2;
                    NetworkRequestCallback networkRequestCallback = (NetworkRequestCallback) this.arg3;
                    // Branch 9 unregisters the callback only when the shared flag is set; the flag
                    // itself is not changed here.
                    if (receiver.element) {
                        androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(networkRequestCallback);
                    }
                    return Unit.INSTANCE;
                case 10:
                    StateHolder stateHolder = (StateHolder) this.arg1;
                    ComponentHost componentHost = (ComponentHost) this.arg2;
                    LazyItem lazyItem = (LazyItem) this.arg3;
                    // Branch 10 reads the current scope builder and nearest range, then builds a
                    // key table for the indices of that range that exist in the builder's
                    // intervals.
                    ScopeBuilder scopeBuilder = (ScopeBuilder) stateHolder.getValue();
                    IndexRange indexRange = (IndexRange) ((ReadableState) componentHost.rangeRef.state).getValue();
                    IntervalTable intervalList = scopeBuilder.intervals;
                    IntervalTable intervalList2 = new IntervalTable();
                    int i4 = indexRange.start;
                    // A negative start is reported through Checks.fail.
                    if (i4 < 0) {
                        Checks.fail("negative nearestRange.first");
                    }
                    // The end is clamped to the last valid index; a range of 5 to 20 over 12 items
                    // gives min 11 and 7 keys.
                    int min = Math.min(indexRange.end, intervalList.size - 1);
                    // A range that starts past the end, such as start 12 over 12 items, yields an
                    // empty table backed by the shared empty map.
                    if (min < i4) {
                        IndexMap emptyMap = EmptyStore.EMPTY;
                        emptyMap.getClass();
                        intervalList2.store = emptyMap;
                        intervalList2.values = new Object[0];
                        intervalList2.size = 0;
                    } else {
                        int count = (min - i4) + 1;
                        intervalList2.values = new Object[count];
                        // In the new table size holds the first index, which serves as the offset
                        // into values; with start 5, index 7 is stored at values[2].
                        intervalList2.size = i4;
                        IndexMap indexMap = new IndexMap(count);
                        NodeList nodeList2 = (NodeList) intervalList.store;
                        // Both ends are checked against the source size here, and their order is
                        // checked just below.
                        if (i4 < 0 || i4 >= intervalList.size) {
                            Checks.failIndex(ProviderUtils.newBuilderIntString(i4, "Index ", ", size ").append(intervalList.size).toString());
                        }
                        if (min < 0 || min >= intervalList.size) {
                            Checks.failIndex(ProviderUtils.newBuilderIntString(min, "Index ", ", size ").append(intervalList.size).toString());
                        }
                        if (min < i4) {
                            Checks.invalidArgument("toIndex (" + min + ") should be not smaller than fromIndex (" + i4 + ")");
                        }
                        // Walks the intervals overlapping [i4, min] and records a key for each index
                        int intervalIndex = ResultUnwrapper.findInterval(i4, nodeList2);
                        // Starts from the first index of the interval that contains i4, which may
                        // lie before i4.
                        int i5 = ((Interval) nodeList2.items[intervalIndex]).startIndex;
                        while (i5 <= min) {
                            Interval interval = (Interval) nodeList2.items[intervalIndex];
                            Function1 progressListener = (Function1) interval.holder.factory;
                            int i6 = interval.startIndex;
                            // Clips the interval to the requested range; an interval starting at 3
                            // with size 4 covers 3 to 6, and with i4 at 5 and min at 11 only 5 and
                            // 6 are filled.
                            int max = Math.max(i4, i6);
                            int min2 = Math.min(min, interval.size + i6 - 1);
                            for (int i7 = max; i7 <= min2; i7++) {
                                // The factory receives the index relative to the interval start;
                                // with no factory or a null key, an IndexPlaceholder for the
                                // absolute index is used instead.
                                Object invoke = progressListener != null ? progressListener.invoke(Integer.valueOf(i7 - interval.startIndex)) : null;
                                if (invoke == null) {
                                    invoke = new IndexPlaceholder(i7);
                                }
                                indexMap.set(i7, invoke);
                                ((Object[]) intervalList2.values)[i7 - intervalList2.size] = invoke;
                            }
                            // Moves on by the interval's size, so the intervals are expected to
                            // follow each other without gaps.
                            i5 += interval.size;
                            intervalIndex++;
                        }
                        intervalList2.store = indexMap;
                    }
                    return new LazyItemsInfo(componentHost, scopeBuilder, lazyItem, intervalList2);
                case 11:
                    ImportSteps importSteps = (ImportSteps) this.arg1;
                    List list2 = (List) this.arg2;
                    Set set2 = (Set) this.arg3;
                    // Branch 11 collects the contact id of each linked row, merges them with the
                    // given set and adds the result to the current selection.
                    ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (LinkedContactRow item : (Iterable<LinkedContactRow>) list2) {
                        ids.add(Long.valueOf(item.contactId));
                    }
                    List selectedIds = CollectionHelpers.union(ids, (Iterable) set2);
                    importSteps.getClass();
                    MutableStateFlow mutableState = importSteps.selection;
                    // A new set is built and stored rather than the current one being mutated, so
                    // the state flow sees a changed value.
                    mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), selectedIds));
                    return Unit.INSTANCE;
                case 12:
                    LoginViewModel importViewModel = (LoginViewModel) this.arg1;
                    Settable settable = (Settable) this.arg2;
                    ReadableState valueSource = (Settable) this.arg3;
                    // Branch 12 takes the first field's text as a char array and the second
                    // field's text trimmed.
                    char[] charArray = ((String) settable.getValue()).toCharArray();
                    charArray.getClass();
                    String obj3 = StringsKt.trim((String) valueSource.getValue()).toString();
                    importViewModel.getClass();
                    obj3.getClass();
                    MutableStateFlow mutableState2 = importViewModel.uiState;
                    // A start request is ignored while the state is already loading, but the first
                    // field is cleared on both paths.
                    if (!(mutableState2.getValue() instanceof LoadingState)) {
                        importViewModel.reset();
                        importViewModel.pendingText = obj3;
                        // The view model keeps its own copy of the characters, while the original
                        // array goes to the launched lambda.
                        importViewModel.pendingChars = Arrays.copyOf(charArray, charArray.length);
                        importViewModel.inVerification = false;
                        importViewModel.verificationDone = false;
                        mutableState2.setValue(LoadingState.INSTANCE);
                        importViewModel.job = AsyncRunner.launch(ScopeProvider.scopeOf(importViewModel), null, null, new ImportSuspendLambda(importViewModel, obj3, charArray, null, (byte) 0), 3);
                    }
                    settable.setValue("");
                    return Unit.INSTANCE;
                case 13:
                    ConstraintItem constraintItem = (ConstraintItem) this.arg1;
                    ExecutionContext chainContext = (ExecutionContext) this.arg2;
                    ErrorHandler chainLayout = (ErrorHandler) this.arg3;
                    // Branch 13 shifts the context by the distance from the anchor to the given
                    // item's index, so anchor 2 and index 5 give shift(3); a null item leaves it
                    // unshifted.
                    if (constraintItem != null) {
                        chainContext.shift(chainContext.indexOf(constraintItem) - chainContext.anchor);
                    }
                    List collectItems = Dispatcher2.collectItems(chainContext, null, chainContext.anchor, null);
                    Slot slot = (Slot) CollectionsKt.firstOrNull(collectItems);
                    // The index of the first collected slot, or null when nothing was collected,
                    // selects the layout.
                    Integer num = slot != null ? slot.index : null;
                    List layoutFor = chainLayout.layoutFor(num);
                    // When both exist, the first layout slot is replaced by a new slot built from
                    // its size and that index, and the rest are kept.
                    if (num != null && !layoutFor.isEmpty()) {
                        Slot slot2 = (Slot) CollectionsKt.first(layoutFor);
                        List drop = CollectionHelpers.drop(1, layoutFor);
                        int i9 = slot2.size;
                        layoutFor = CollectionsKt.plus(CollectionsKt.listOf(new Slot(i9, null, num)), drop);
                    }
                    // The result joins the collected slots and the layout slots with the handler's
                    // completeness flag.
                    return new ChainResult(CollectionsKt.plus(collectItems, layoutFor), chainLayout.isComplete());
                case 14:
                    // Branch 14 delegates entirely to the interceptor's static interceptEnvelope
                    // with the envelope, session and credentials.
                    return ProtonCodeInterceptor.interceptEnvelope((ProtonCodeInterceptor.Envelope) this.arg1, (Session) this.arg2, (Credentials) this.arg3);
                case 15:
                    LoginViewModel importViewModel2 = (LoginViewModel) this.arg1;
                    String str2 = (String) this.arg2;
                    Settable settable2 = (Settable) this.arg3;
                    importViewModel2.getClass();
                    MutableStateFlow mutableState3 = importViewModel2.uiState;
                    UiState searchState = (UiState) mutableState3.getValue();
                    // Branch 15 continues only from a second-factor or login-error state, the two
                    // that carry a username and server; in any other state it just clears the
                    // field.
                    Pair changeRecord = searchState instanceof SecondFactorState ? new Pair(((SecondFactorState) searchState).username, ((SecondFactorState) searchState).server) : searchState instanceof LoginErrorState ? new Pair(((LoginErrorState) searchState).username, ((LoginErrorState) searchState).server) : null;
                    if (changeRecord == null) {
                        settable2.setValue("");
                        return Unit.INSTANCE;
                    }
                    String str3 = (String) changeRecord.getFirst();
                    String str4 = (String) changeRecord.getSecond();
                    // The state moves to a search result for that username and server before the
                    // switching job starts with the entered text.
                    mutableState3.setValue(new SearchResult(str3, str4));
                    importViewModel2.job = AsyncRunner.launch(ScopeProvider.scopeOf(importViewModel2), null, null, new SwitchingSuspendLambda(importViewModel2, str3, str4, str2, null, (byte) 6), 3);
                    settable2.setValue("");
                    return Unit.INSTANCE;
                default:
                    // The default branch applies an update to the work registered under the given
                    // name.
                    OperationContext operationContext = (OperationContext) this.arg1;
                    String str5 = (String) this.arg2;
                    WorkUpdate updateRequest = (WorkUpdate) this.arg3;
                    Unit unitValue2 = Unit.INSTANCE;
                    WorkDatabase workDatabase = operationContext.database;
                    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                    List<IdAndState> workSpecIdAndStatesForName = workSpecDao.getWorkSpecIdAndStatesForName(str5);
                    // More than one work spec under the name means a chain, which this update does
                    // not handle, so it logs and returns null.
                    if (workSpecIdAndStatesForName.size() > 1) {
                        Logger.info("Can't apply UPDATE policy to the chains of work.");
                        return null;
                    }
                    IdAndState idAndState = (IdAndState) CollectionsKt.singleOrNull(workSpecIdAndStatesForName);
                    // With no work under the name, the request is enqueued as new work with the
                    // KEEP policy.
                    if (idAndState == null) {
                        List listOf = CollectionsKt.listOf(updateRequest);
                        Enqueuer.enqueue(new EnqueueOperation(operationContext, str5, DuplicatePolicy.KEEP, listOf, 0));
                        return unitValue2;
                    }
                    String str6 = idAndState.id;
                    WorkSpec workSpec = workSpecDao.getWorkSpec(str6);
                    if (workSpec == null) {
                        Checks.warn("WorkSpec with " + str6 + ", that matches a name \"" + str5 + "\", wasn't found");
                        return null;
                    }
                    // Only periodic existing work is updated; one-time work logs and returns null.
                    if (workSpec.isPeriodic()) {
                        // Cancelled periodic work is deleted and the request enqueued in its place
                        // under the same name.
                        if (idAndState.state == WorkInfo.State.CANCELLED) {
                            workSpecDao.delete(str6);
                            List listOf2 = CollectionsKt.listOf(updateRequest);
                            Enqueuer.enqueue(new EnqueueOperation(operationContext, str5, DuplicatePolicy.KEEP, listOf2, 0));
                            return unitValue2;
                        }
                        // The new spec keeps the existing id and takes the worker state of the
                        // request.
                        WorkSpec updatedSpec = new WorkSpec(idAndState.id, updateRequest.workerState);
                        WorkProcessor processor = operationContext.processor;
                        processor.getClass();
                        WorkDatabase workDatabase2 = operationContext.database;
                        workDatabase2.getClass();
                        WorkConfig configuration = operationContext.config;
                        configuration.getClass();
                        List list3 = operationContext.listeners;
                        list3.getClass();
                        LinkedHashSet linkedHashSet = updateRequest.tags;
                        boolean z2 = true;
                        String str7 = updatedSpec.id;
                        WorkSpec workSpec2 = workDatabase2.workSpecDao().getWorkSpec(str7);
                        if (workSpec2 == null) {
                            Checks.warn(HashCombiner.concat("Worker with ", str7, " doesn't exist"));
                            return null;
                        }
                        // Work already finished is left untouched and the branch returns Unit.
                        if (workSpec2.state.isFinished()) {
                            return unitValue2;
                        }
                        // The xor is true when exactly one of the two specs is periodic, so an
                        // update cannot change the worker type.
                        if (workSpec2.isPeriodic() ^ updatedSpec.isPeriodic()) {
                            throw new UnsupportedOperationException("Can't update " + (workSpec2.isPeriodic() ? "Periodic" : "OneTime") + " Worker to " + (updatedSpec.isPeriodic() ? "Periodic" : "OneTime") + " Worker. Update operation must preserve worker's type.");
                        }
                        // Whether the work is running is read under the processor lock; z2 stays
                        // true only when the processor has it running.
                        synchronized (processor.lock) {
                            if (processor.getRunning(str7) == null) {
                                z2 = false;
                            }
                        }
                        // Listeners hear of the update only when the work is not running.
                        if (!z2) {
                            Iterator it = list3.iterator();
                            while (it.hasNext()) {
                                ((ScheduleListener) it.next()).onWorkUpdated(str7);
                            }
                        }
                        // The spec change runs in one database transaction that also receives the
                        // running flag and the request's tags.
                        workDatabase2.runInTransaction(new WorkSpecUpdate(workDatabase2, str7, workSpec2, updatedSpec, list3, linkedHashSet, z2, operationContext));
                        if (!z2) {
                            // Eligible work is rescheduled only when the work was not running.
                            WorkSchedulers.scheduleEligibleWork(configuration, workDatabase2, list3);
                        }
                    } else {
                        Logger.info("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        return null;
                    }
                    return unitValue2;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged, and
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
