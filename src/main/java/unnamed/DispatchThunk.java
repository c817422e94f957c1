package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;
import androidx.collection.MutableScatterSet;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import io.prilerel.app.sync.ProtonSyncAdapter;
import io.prilerel.core.proton.api.auth.InfoResponse;
import io.prilerel.core.proton.api.auth.TwoFactorResponse;
import io.prilerel.core.proton.api.http.AppVersionRejectedException;
import io.prilerel.core.proton.api.http.SessionRevokedException;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Runs one of many small actions chosen by type. The payload must be the class that the matching
 * case casts to, or invoke throws ClassCastException.
 */
public final class DispatchThunk implements Function0 {
    public final byte type;
    public final Object payload;

    public DispatchThunk(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Every throwable is caught here and rethrown unchanged by sneakyThrow, including checked
        // ones such as those from case 9.
        try {
            byte type = this.type;
            MutableInsets insetsCopy = null;
            Object result = null;
            Object obj = this.payload;
            switch (type) {
                case 0: {
                    float fraction = ResultUnwrapper.lerp(24.0f, 16.0f, ((FractionProvider) obj).invoke());
                    return new DpValue(fraction);
                }
                case 1: {
                    PendingLookup lookup = (PendingLookup) obj;
                    return lookup.source.lookup(lookup.key);
                }
                case 2: {
                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) obj;
                    // Builds an open polymorphic descriptor with no element descriptors, then
                    // binds it to the serializer's base class.
                    BuiltDescriptor descriptor = LongByteWriter.buildDescriptor(
                            "kotlinx.serialization.Polymorphic",
                            PolymorphicKinds.OPEN_KIND,
                            new SerialDescriptor[0],
                            new DispatchFunction3(serializer, (byte) 26));
                    KClass baseClass = serializer.baseClass;
                    return new ClassBoundDescriptor(descriptor, baseClass);
                }
                case 3: {
                    SyncCounters stats = (SyncCounters) obj;
                    int flags = ProtonSyncAdapter.defaultFlags;
                    int pushed = stats.pushed;
                    int created = stats.created;
                    int updated = stats.updated;
                    int deleted = stats.deleted;
                    int failed = stats.failed;
                    int conflicted = stats.conflicted;
                    // The fields always appear in this order, for example "push done — pushed=5
                    // created=2 updated=3 deleted=0 failed=0 conflicted=0".
                    StringBuilder builder = ProviderUtils.newBuilderMixed(
                            "push done — pushed=", pushed, " created=", created, " updated=");
                    HashCombiner.appendPair(
                            builder,
                            updated,
                            " deleted=",
                            deleted,
                            " failed=");
                    return builder.append(failed).append(" conflicted=").append(conflicted).toString();
                }
                case 4: {
                    SyncTotals stats = (SyncTotals) obj;
                    int flags = ProtonSyncAdapter.defaultFlags;
                    int server = stats.server;
                    int inserted = stats.inserted;
                    int updated = stats.updated;
                    int deleted = stats.deleted;
                    int unchanged = stats.unchanged;
                    int failed = stats.failed;
                    // Same fixed order as the push message: server, inserted, updated, deleted,
                    // unchanged, failed.
                    StringBuilder builder = ProviderUtils.newBuilderMixed(
                            "pull done — server=", server, " inserted=", inserted, " updated=");
                    HashCombiner.appendPair(
                            builder,
                            updated,
                            " deleted=",
                            deleted,
                            " unchanged=");
                    return builder.append(unchanged).append(" failed=").append(failed).toString();
                }
                case 5: {
                    Throwable error = (AuthException) obj;
                    int flags = ProtonSyncAdapter.defaultFlags;
                    return HashCombiner.concat(
                            "sync requires re-auth: ",
                            error.getMessage());
                }
                case 6: {
                    SessionRevokedException sessionRevokedException =
                            (SessionRevokedException) obj;
                    int flags = ProtonSyncAdapter.defaultFlags;
                    return HashUtil.surround(
                            sessionRevokedException.getHttpStatus(),
                            "sync requires re-auth: session revoked (HTTP ",
                            ")");
                }
                case 7: {
                    AppVersionRejectedException appVersionRejectedException =
                            (AppVersionRejectedException) obj;
                    int flags = ProtonSyncAdapter.defaultFlags;
                    return HashUtil.surround(
                            appVersionRejectedException.getProtonCode(),
                            "sync stopped — app version rejected (Code ",
                            "), update required");
                }
                case 8:
                    ((Runnable) obj).run();
                    // A Runnable yields the unit value, so callers never receive null from this
                    // case.
                    return Unit.INSTANCE;
                case 9:
                    // call() may throw a checked exception, which the outer catch rethrows as it
                    // is.
                    return ((Callable) obj).call();
                case 10: {
                    SavedValueEntry entry = (SavedValueEntry) obj;
                    ValueSaver saver = entry.saver;
                    Object value = entry.value;
                    // A null value never reaches the saver. If Checks.error returns, the result
                    // stays null.
                    if (value != null) {
                        result = saver.save(entry, value);
                    } else {
                        Checks.fail("Value should be initialized");
                    }
                    return result;
                }
                case 11: {
                    BundleWriter writer = ((SaveableHost) obj).writer;
                    // Returns null when there is no writer or when it wrote nothing, never an
                    // empty bundle.
                    if (writer != null) {
                        Bundle bundle =
                                ContactProjections.bundleOf(
                                        Arrays.copyOf(new Pair[0], 0));
                        writer.writeTo(bundle);
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                }
                case 12:
                    return TransactionRunner.run((TxContext) obj);
                case 13: {
                    ObserverHost host = (ObserverHost) obj;
                    host.lifecycle().addObserver(new HostObserver(host));
                    return Unit.INSTANCE;
                }
                case 14: {
                    InsetsNode node = (InsetsNode) obj;
                    InsetValues values = (InsetValues)
                            SemanticsUtils.currentValueOf(
                                    node,
                                    LocalKeys.INSETS);
                    node.insets = values;
                    // Missing insets clear both fields, so insetsCopy is null whenever insets is
                    // null.
                    if (values != null) {
                        insetsCopy =
                                new MutableInsets(
                                        values.left,
                                        values.top,
                                        values.right,
                                        values.bottom);
                    }
                    node.insetsCopy = insetsCopy;
                    return Unit.INSTANCE;
                }
                case 15: {
                    PackedLongValue value = (PackedLongValue) ((ReadableState) obj).getValue();
                    long packed = value.packed;
                    return value;
                }
                case 16:
                    return obj;
                case 17: {
                    BuiltDescriptor descriptor = (BuiltDescriptor) obj;
                    return DescriptorHashing.hashOf(descriptor, descriptor.typeParameters);
                }
                case 18: {
                    TaskDispatcher task = (TaskDispatcher) obj;
                    // A null task is allowed and is simply skipped.
                    if (task != null) {
                        task.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    SizePair size = (SizePair) obj;
                    // This is float division, so a zero height gives infinity or NaN rather than
                    // an exception. For example, 1920 by 1080 gives about 1.78.
                    return ((float) size.width) / size.height;
                }
                case 20: {
                    SizedContentState state = (SizedContentState) obj;
                    ReadableState sizeState = state.sizeState;
                    // 0x7FC000007FC00000 marks an unspecified size
                    if (((PackedSize) sizeState.getValue()).packed != 9205357640488583168L
                            && !PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packed)) {
                        ConfigData configData = state.config;
                        long packedSize = ((PackedSize) sizeState.getValue()).packed;
                        result = configData.cached;
                    }
                    return result;
                }
                case 21:
                    ((Boolean) ((SearchState) obj).expanded.getValue()).booleanValue();
                    return Unit.INSTANCE;
                case 22: {
                    Listeners registry = (Listeners) obj;
                    // Dispatch repeats while the registry still has pending work, so changes
                    // recorded during a pass are picked up.
                    do {
                        synchronized (registry.lock) {
                            // The monitor would let a reentrant call on the same thread in; this
                            // flag stops it from starting a second dispatch.
                            if (!registry.dispatching) {
                                registry.dispatching = true;
                                try {
                                    NodeList entries = registry.entries;
                                    Object[] items = entries.items;
                                    int count = entries.size;
                                    for (int i = 0; i < count; i++) {
                                        ObservedScope scope = (ObservedScope) items[i];
                                        MutableScatterSet changes = scope.changes;
                                        Function1 progressListener = scope.listener;
                                        Object[] elements = changes.elements;
                                        long[] metadata = changes.metadata;
                                        // The final metadata word is never scanned. With 3 words,
                                        // only groups 0 and 1 are read.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            // Walk the metadata groups and report every occupied slot
                                            while (true) {
                                                long word = metadata[group];
                                                // The mask equals 0x8080808080808080 only when every
                                                // byte has its high bit set and its low bit clear.
                                                // That means no slot in the group is occupied, so
                                                // the group is skipped.
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Every group except the last gets 8 slots. The last
                                                    // gets 7, because when group equals lastGroup the
                                                    // shifted bit is 1.
                                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slots; slot++) {
                                                        // A byte below 128 (high bit clear) marks an
                                                        // occupied slot. Its element sits at group*8+slot,
                                                        // so group 1 slot 2 is index 10.
                                                        if ((word & 0xffL) < 128L) {
                                                            progressListener.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only the last group is short, so the scan ends
                                                    // here.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Each scope's changes are emptied after reporting, so the
                                        // next pass sees only newly recorded changes.
                                        changes.clear();
                                    }
                                } finally {
                                    // This is reset in finally, so a throwing listener does not
                                    // leave the registry marked as dispatching.
                                    registry.dispatching = false;
                                }
                            }
                        }
                    } while (registry.hasPending());
                    return Unit.INSTANCE;
                }
                case 23:
                    return ProviderUtils.concatIntString(
                            ((TwoFactorResponse) obj).getCode(),
                            "auth2FA returned non-success Code=");
                case 24:
                    return HashUtil.surround(
                            ((InfoResponse) obj).getVersion(),
                            "auth/info Version ",
                            " predates 3 — sign in on proton.me first");
                case 25:
                    return HashCombiner.concat(
                            "primary user key did not open at sign-in: ",
                            ((KeyUnlockException) obj).getMessage());
                case 26: {
                    DetachableNode node = (DetachableNode) obj;
                    // The parent link is cleared before the refresh, invalidate and notify steps
                    // run. The result is always TRUE.
                    node.parentRef = null;
                    NumVault.refresh(node);
                    NodeInvalidator.invalidate(node);
                    NodeInvalidator.notifyChanged(node);
                    return Boolean.TRUE;
                }
                case 27: {
                    PendingIntent pendingIntent = ((RemoteAction) obj).getActionIntent();
                    // On API 34 and above, the intent is sent with options from
                    // ActivityOptionsHelper, and a cancelled intent is only logged. Below that,
                    // CanceledException propagates through the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(
                                    ActivityOptionsHelper.configure(ActivityOptions.makeBasic())
                                            .toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e(
                                    "TextClassification",
                                    "error sending pendingIntent: " + pendingIntent +
                                            " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    LayoutNodeBase node = (TextLayoutNode) obj;
                    LayoutInfo layoutInfo;
                    // A detached node gets LayoutInfo.EMPTY instead of a computed layout.
                    if (node.attached) {
                        layoutInfo = TextCoder.computeLayout(node);
                    } else {
                        LayoutInfo.Companion.getClass();
                        layoutInfo = LayoutInfo.EMPTY;
                    }
                    return layoutInfo;
                }
                // Any type not listed above, negative bytes included, lands here and must carry a
                // PackedLongSource.
                default: {
                    long packed = ((PackedLongSource) obj).asLong();
                    return new PackedLong(packed);
                }
            }
        } catch (Throwable thrown) {
            // Throwing the result of a call that never returns tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping.
        throw (T) thrown;
    }
}
