/*
 * Bundles many unrelated callback roles into one class. Each constructor sets a kind byte and
 * fills owner and state with the collaborators that role needs, and the interface methods cast
 * those two fields back to the types they expect. The roles include executor-bound dispatch of
 * request outcomes and errors, lookup-table precomputation for elliptic-curve points, slot
 * grouping, span building, edit batches and accessibility node construction from a semantics tree.
 * Contact conversion decrypts or verifies each card according to its signing mode, parses the
 * results as vCards, merges their properties and distills them into a Contact with per-card
 * verification counts. Only transform and cancel branch on kind; every other method relies on
 * being called on an instance built by the matching constructor.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import ezvcard.VCard;
import ezvcard.io.text.VCardReader;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.ImppType;
import ezvcard.parameter.MediaTypeParameter;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Anniversary;
import ezvcard.property.BinaryProperty;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.FormattedName;
import ezvcard.property.Impp;
import ezvcard.property.ListProperty;
import ezvcard.property.Nickname;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.SimpleProperty;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Uid;
import ezvcard.property.Url;
import ezvcard.property.VCardProperty;
import ezvcard.util.TelUri;

import io.prilerel.core.proton.api.contacts.ContactCardDto;
import io.prilerel.core.proton.api.contacts.ContactDto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.URI;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import okio.Sink;
import okio.Source;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;

/**
 * A method called on an instance built for another role casts owner or state to a type that field
 * does not hold and fails with a ClassCastException. Callers must therefore pair each interface
 * with the constructor that prepares it.
 */
public final class ComponentAdapter implements Handler, Listener, Cancellable, ResultCallback, Disposable, Scrollable, Closeable, Observer, Delegate, retrofit2.Converter<Object, Object> {
    /**
     * Role tag. transform treats 11 as the point-mapping branch and any other value as table
     * precomputation. cancel treats 26 as task-queue removal and any other value as the
     * counter-guarded branch. No other method reads it.
     */
    public byte kind;
    /**
     * Primary collaborator, whose type depends on kind: for example the host View for kind 0, the
     * MultiTask for kind 27, the ContactDecryptor for kind 2 and the GlvParams for kind 14.
     */
    public Object owner;
    /**
     * Secondary collaborator or mutable state for the role: for example the lazy manager for kind
     * 0, the AtomicInteger for kind 27 and the logger for kind 2. Several methods cast it without
     * a null check.
     */
    public Object state;

    /** The main screen's sync card header (SettingsScreenContent mode 0 reads both). */
    public Object status;
    /**
     * Set only by the two-argument string constructor, together with status; kind stays 0 on that
     * path.
     */
    public String title;

    /**
     * Leaves kind at its default 0 and owner and state null. Only the status and title fields are
     * meaningful on instances built here.
     */
    public ComponentAdapter(Object status, String title) {
        this.status = status;
        this.title = title;
    }

    /**
     * Runs the byte constructor with 21 first, which places a false Boolean snapshot state in
     * owner. State then becomes a snapshot state holding o.
     */
    public ComponentAdapter(Object o) {
        this((byte) 21);
        state = SnapshotStateKt.mutableStateOf(o);
        SnapshotStateKt.mutableStateOf(o);
    }

    /**
     * Argument order matters: obj goes to state and obj2 to owner. The four-argument overload
     * below swaps them.
     */
    public ComponentAdapter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.state = obj;
        this.owner = obj2;
    }

    /**
     * Same shape as the previous constructor but stores obj in owner and obj2 in state. The
     * boolean z only selects this overload and is not stored.
     */
    public ComponentAdapter(Object obj, Object obj2, byte b, boolean z) {
        this.kind = b;
        this.owner = obj;
        this.state = obj2;
    }

    /**
     * Sets only kind. Unlike the single-byte constructor, no switch runs, so owner and state stay
     * null whatever b is.
     */
    public ComponentAdapter(boolean z, byte b) {
        this.kind = b;
    }

    /**
     * Kind 3 keeps its parent adapter in owner and a fresh TaggedHolder in state. transform's
     * kind-11 branch reads a parent's state as a TaggedHolder whose payload is a field element.
     */
    public ComponentAdapter(ComponentAdapter parent) {
        this.kind = (byte) 3;
        this.owner = parent;
        this.state = new TaggedHolder((byte) 20);
    }

    /**
     * Kind 2 pairs the decryptor with a redacting logger tagged "ContactDecrypt". convertContact
     * reads an adapter of this kind as owner=decryptor and state=logger.
     */
    public ComponentAdapter(ContactDecryptor decryptor) {
        this.kind = (byte) 2;
        RedactingLogger logger = new RedactingLogger("ContactDecrypt", LogSinks.DEFAULT);
        this.owner = decryptor;
        this.state = logger;
    }

    public ComponentAdapter(LayoutNode2 layoutNode, IntrinsicMeasurer measurer) {
        this.kind = (byte) 18;
        this.owner = layoutNode;
        // The measurer is kept in snapshot state, so getIntrinsicMeasurer reads it as observable
        // state rather than as a plain field.
        this.state = SnapshotStateKt.mutableStateOf(measurer);
    }

    public ComponentAdapter(MultiTask task) {
        this.kind = (byte) 27;
        this.owner = task;
        // The counter starts at 0. cancel's default branch runs the task unless this counter reads
        // 1.
        this.state = new AtomicInteger(0);
    }

    public ComponentAdapter(View view) {
        this.kind = (byte) 0;
        this.owner = view;
        CompositeAction initializer = new CompositeAction(this, (byte) 22);
        // The initializer receives this adapter and runs on the first getValue call.
        // LazyThreadSafetyMode.NONE adds no locking, so getInputMethodManager is meant for a
        // single thread.
        this.state = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public ComponentAdapter(ModContext curve, GlvParams params) {
        this.kind = (byte) 14;
        this.owner = params;
        // The scalar is converted to a field element once, here. The kind-11 branch of transform
        // later multiplies point x coordinates by this value.
        this.state = new TaggedHolder(curve.fromBigInteger(params.scalar), (byte) 4);
    }

    public ComponentAdapter(LazyValueCache cache) {
        this.kind = (byte) 19;
        this.owner = cache;
        GestureDetector empty = GestureDetectors.EMPTY;
        // The new GestureDetector serves as the key-to-count map that removeStale clears and
        // refills. The LazyValueCache in owner supplies keys for both removeStale and
        // areEquivalent.
        this.state = new GestureDetector();
    }

    public ComponentAdapter(ComposeSpec spec) {
        this.kind = (byte) 12;
        ComposeViewHolder holder = (ComposeViewHolder) spec.holder;
        // Both ends come from the same holder channel and are built with identical extra arguments
        // (-1L, true). getTextRange returns the sink and getLayout returns the source.
        this.owner = new InputSinkImpl(spec, holder.channel().sink(), -1L, true);
        this.state = new InputSourceImpl(spec, holder.channel().source(), -1L, true);
    }

    public ComponentAdapter(String str, ValueCodec codec) {
        this.kind = (byte) 15;
        // getClass() serves only as a null check, so a null str throws NullPointerException before
        // any field is set.
        str.getClass();
        this.owner = str;
        this.state = codec;
    }

    public ComponentAdapter(AccessibilityBridge bridge) {
        // Goes through the byte constructor with kind 1, which takes the default branch and puts a
        // ComponentHolder in owner. Only after that does state receive the bridge that
        // createNodeInfo reads.
        this((byte) 1);
        this.state = bridge;
    }

    /**
     * Kind-specific defaults: 8 gets two zeroed IntCounters, 21 a false Boolean snapshot state,
     * and 23 two empty ComposeSemantics. Every other kind gets a ComponentHolder in owner and a
     * null state.
     */
    public ComponentAdapter(byte b) {
        this.kind = b;
        switch (b) {
            case 8:
                IntCounter first = new IntCounter(0);
                this.owner = first;
                IntCounter second = new IntCounter(0);
                this.state = second;
                return;
            case 21:
                this.owner = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                return;
            case 23:
                this.owner = new ComposeSemantics();
                this.state = new ComposeSemantics();
                return;
            default:
                // ComponentHolder receives this before construction finishes. At that point state
                // is still null, even for kind 1, whose constructor assigns state only after this
                // one returns.
                this.owner = new ComponentHolder(this);
                return;
        }
    }

    /**
     * Hands the outcome to the owning Listener on the executor inside the ExecutorWrapper held in
     * state, so the listener runs on that executor and not on the caller's thread. onError takes
     * the same route with tag 3 and the throwable.
     */
    @Override
    public final void dispatch(Scope scope, Outcome outcome) {
        ((ExecutorWrapper) this.state).executor.execute(new DispatchRunnable(this, (Listener) this.owner, outcome, (byte) 2));
    }

    /**
     * Returns the incoming node unchanged when it already holds a usable result, so passing back
     * the previous result avoids recomputation. Otherwise it builds and returns a fresh node.
     */
    @Override
    public final Node transform(Node node) {
        int width;
        switch (this.kind) {
            // Reuses the node only if it was produced for this same parent adapter and carries a
            // point. A node from another parent, or one without a value, is rebuilt.
            case 11: {
                ComponentAdapter parent = (ComponentAdapter) this.owner;
                ComposedNode composed = null;
                if (node instanceof ComposedNode) {
                    composed = (ComposedNode) node;
                }
                if (composed != null && composed.owner == parent && composed.value != null) {
                    return composed;
                }
                // Expects parent.state to be a TaggedHolder whose payload is an ECFieldElement, as
                // the ModContext/GlvParams constructor builds it. scaleX multiplies the x
                // coordinate of the point in state by that element.
                TaggedHolder pointMap = (TaggedHolder) parent.state;
                ECPoint mapped = ((ECPoint) this.state).scaleX((ECFieldElement) pointMap.payload);
                ComposedNode created = new ComposedNode();
                created.owner = parent;
                created.value = mapped;
                return created;
            }
            // Builds a fixed-point comb table for the point in state. The width is 6 for curves
            // over 250 bits and 5 otherwise, giving 64 or 32 entries.
            default: {
                ModContext curve = (ModContext) this.owner;
                CacheEntry cached = null;
                if (node instanceof CacheEntry) {
                    cached = (CacheEntry) node;
                }
                int bitLength = CompatUtils.getBitLength(curve);
                if (bitLength > 250) {
                    width = 6;
                } else {
                    width = 5;
                }
                int tableSize = 1 << width;
                if (cached != null) {
                    ECLookupTable table = cached.lookupTable;
                    // A cached entry is reused when its table already has at least tableSize
                    // entries. A table built for width 6 therefore also serves a request that
                    // would need width 5.
                    if (table != null && table.getSize() >= tableSize) {
                        return cached;
                    }
                }
                // Each of the width columns covers step bits, rounded up. For example, a 256-bit
                // curve gives width 6 and step (256+5)/6 = 43, and 6·43 = 258 bits covers the
                // scalar.
                int step = (bitLength + width - 1) / width;
                int powCount = width + 1;
                // For i below width, pow2Table[i] holds 2^(i·step)·P. The extra slot at index
                // width holds P − 2^step·P and becomes the entry's offset.
                ECPoint[] pow2Table = new ECPoint[powCount];
                pow2Table[0] = (ECPoint) this.state;
                for (int i = 1; i < width; i++) {
                    pow2Table[i] = pow2Table[i - 1].timesPow2(step);
                }
                // Computed after the loop because it needs pow2Table[1]. With width 5 or 6 that
                // slot always exists.
                pow2Table[width] = pow2Table[0].subtract(pow2Table[1]);
                // All width+1 points are normalized through the curve in one batch before any of
                // them are combined.
                curve.normalizeAll(pow2Table, 0, powCount, null);
                ECPoint[] lookupTable = new ECPoint[tableSize];
                // Entry 0 starts at P, not at infinity, so every entry carries one extra P. Entry
                // j equals P plus pow2Table[i] for each set bit i of j. For width 2, for instance:
                // [1] = P+P, [2] = P+2^step·P, [3] = P+P+2^step·P.
                lookupTable[0] = pow2Table[0];
                // Columns are filled from the highest bit down. Each pass sets every odd multiple
                // of stride from the entry stride below it, and that entry has only higher bits
                // set, so it was completed in an earlier pass or is entry 0.
                for (int i = width - 1; i >= 0; i--) {
                    ECPoint point = pow2Table[i];
                    int stride = 1 << i;
                    for (int j = stride; j < tableSize; j += stride << 1) {
                        lookupTable[j] = lookupTable[j - stride].add(point);
                    }
                }
                // All tableSize entries are normalized in one batch before the curve builds its
                // lookup table from them.
                curve.normalizeAll(lookupTable, 0, tableSize, null);
                // The entry keeps the lookup table, the offset P − 2^step·P and the width. The
                // reuse check above compares only the table's size.
                CacheEntry entry = new CacheEntry();
                entry.offset = null;
                entry.lookupTable = null;
                entry.width = -1;
                entry.lookupTable = curve.createLookupTable(lookupTable, tableSize);
                entry.offset = pow2Table[width];
                entry.width = width;
                return entry;
            }
        }
    }

    /**
     * Returns the owner's items with the entries gathered from the lookup's anchor placed in
     * front. A negative anchor means there is none, and the owner's list is returned unchanged.
     * The owner is always asked with null; num goes only to the anchor collection.
     */
    @Override
    public final List collectItems(Integer num) {
        List items = ((Delegate) this.owner).collectItems(null);
        ChildLookup lookup = (ChildLookup) this.state;
        int anchor = lookup.anchor;
        if (anchor < 0) {
            return items;
        }
        return CollectionsKt.plus(ChildLookup.collectFrom(lookup, num, anchor, lookup.resolve(anchor, lookup.data)), items);
    }

    /**
     * Kind 26 detaches one task node from its queue. Every other kind runs the task in owner
     * unless the AtomicInteger in state reads 1.
     */
    @Override
    public final void cancel() {
        switch (this.kind) {
            case 26: {
                TaskHolder holder = (TaskHolder) this.state;
                TaskQueue queue = holder.queue;
                TaskNode taskNode = (TaskNode) this.owner;
                // The node is removed first. The holder's current pointer is then cleared only if
                // it still points at this node, so cancelling a node that is not current leaves
                // the running one in place.
                queue.remove(taskNode);
                if (Intrinsics.areEqual(holder.current, taskNode)) {
                    holder.current = null;
                }
                // Drops this canceller from the node's set, so the node no longer references it.
                taskNode.cancellables.remove(this);
                Function0 onCancel = taskNode.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                // Clearing onCancel after running it makes a later cancel of the same node skip
                // the callback.
                taskNode.onCancel = null;
                return;
            }
            default:
                // compareAndSet(1, 1) never changes the value. It only tests whether the counter
                // equals 1, and the task runs when it does not.
                if (!((AtomicInteger) this.state).compareAndSet(1, 1)) {
                    ((MultiTask) this.owner).invoke();
                }
                return;
        }
    }

    /**
     * Same executor hop as dispatch, but carries the throwable to the owning Listener in a tag-3
     * DispatchRunnable.
     */
    @Override
    public final void onError(Scope scope, Throwable th) {
        ((ExecutorWrapper) this.state).executor.execute(new DispatchRunnable(this, (Listener) this.owner, th, (byte) 3));
    }

    @Override
    public final Type getType() {
        // For this role owner must hold a Type.
        return (Type) this.owner;
    }

    /**
     * With no executor in state, the request is returned as is. Otherwise it is wrapped in an
     * ExecutorWrapper, the type whose executor dispatch and onError use.
     */
    @Override
    public final Object wrap(Request request) {
        MainThreadExecutor executor = (MainThreadExecutor) this.state;
        if (executor == null) {
            return request;
        }
        return new ExecutorWrapper(executor, request);
    }

    /**
     * Walks the slot set in its linked order and keeps at most seven slots per key, where the key
     * is what the LazyValueCache in owner maps a slot to. The counts map in state is cleared on
     * entry, so each call counts from zero and results do not carry over between calls.
     */
    @Override
    public final void removeStale(SignatureSet slots) {
        GestureDetector counts = (GestureDetector) this.state;
        counts.clear();
        ArrayStore store = (ArrayStore) slots.set;
        Object[] elements = store.elements;
        long[] metadata = store.metadata;
        int next;
        // head starts the chain and Integer.MAX_VALUE marks its end. The next index is read before
        // slots.remove runs, so removing the current slot does not break the walk.
        for (int index = store.head; index != Integer.MAX_VALUE; index = next) {
            // The next link sits in bits 31 to 61 of the slot's metadata. For example, metadata 5L
            // << 31 yields next = 5, and an all-ones field yields 0x7fffffff, the end marker.
            next = (int) (metadata[index] >> 31 & 0x7fffffffL);
            Object slot = elements[index];
            Object key = ((LazyValueCache) this.owner).lookup(slot);
            int found = counts.findIndex(key);
            int count;
            if (found >= 0) {
                count = counts.values[found];
            } else {
                count = 0;
            }
            // at most seven slots are retained per key
            if (count == 7) {
                // Worked example: with nine slots mapping to one key, the first seven raise the
                // count to 7, and the eighth and ninth are removed while the count stays at 7.
                slots.remove(slot);
            } else {
                count++;
                counts.put(count, key);
            }
        }
    }

    @Override
    public final Object getResult() {
        // Stays null until onSegment has accepted at least one segment.
        return (SpannableResult) this.owner;
    }

    /**
     * Adds a span over each matched segment [i, i2) unless the key's flag bit 4 is set. It returns
     * true in every case, so the caller never stops early because of this method.
     */
    @Override
    public final boolean onSegment(CharSequence charSequence, int i, int i2, TrieKey key) {
        // A key with bit 4 set is skipped but still reports true.
        if ((key.flags & 4) > 0) {
            return true;
        }
        // The result is created on the first accepted segment. A Spannable input is wrapped
        // directly, so spans land on the caller's own text; any other CharSequence is copied into
        // a new SpannableString. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (((SpannableResult) this.owner) == null) {
            this.owner = new SpannableResult(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((CacheKeyType) this.state).getClass();
        ((SpannableResult) this.owner).setSpan(new TrieSpanWrapper(key), i, i2, 33);
        return true;
    }

    @Override
    public final boolean isComplete() {
        return ((Delegate) this.owner).isComplete();
    }

    /**
     * Two items are equivalent when the cache maps them to equal keys, and Intrinsics.areEqual
     * treats two null keys as equal. removeStale groups slots by the same keys.
     */
    @Override
    public final boolean areEquivalent(Object obj, Object obj2) {
        LazyValueCache cache = (LazyValueCache) this.owner;
        Object lookup = cache.lookup(obj);
        Object lookup2 = cache.lookup(obj2);
        return Intrinsics.areEqual(lookup, lookup2);
    }

    /**
     * Linear search of the entry list held by the nested adapter in state. It stops at the first
     * entry whose id matches via BigIntMath.idEquals and returns that entry's active flag, so
     * later entries with the same id are never consulted. It returns false when nothing matches or
     * the list is empty.
     */
    public final boolean hasEntry(long id) {
        ArrayList entries = (ArrayList) ((ComponentAdapter) this.state).owner;
        int size = entries.size();
        int i = 0;
        Object candidate;
        while (true) {
            if (i >= size) {
                candidate = null;
                break;
            }
            candidate = entries.get(i);
            if (BigIntMath.idEquals(((SlotEntry) candidate).id, id)) {
                break;
            }
            i++;
        }
        SlotEntry entry = (SlotEntry) candidate;
        if (entry != null) {
            return entry.active;
        }
        return false;
    }

    /**
     * Finds a serializer by the descriptor's serial name in the CacheConfig payload of state. A
     * null descriptor throws NullPointerException at the getClass check.
     */
    @Override
    public final Object lookup(Object obj) {
        SerialDescriptor descriptor = (SerialDescriptor) obj;
        descriptor.getClass();
        TaggedHolder holder = (TaggedHolder) this.state;
        KSerializer serializers = (KSerializer) this.owner;
        String name = descriptor.getSerialName();
        return ((CacheConfig) holder.payload).lookupSerializer(serializers, name);
    }

    @Override
    public final Sink getTextRange() {
        // Returns the sink built by the ComposeSpec constructor.
        return (InputSinkImpl) this.owner;
    }

    @Override
    public final Source getLayout() {
        // Returns the source built by the ComposeSpec constructor over the same channel as the
        // sink.
        return (InputSourceImpl) this.state;
    }

    /**
     * Applies a batch of edit commands in list order to the EditingBuffer in state, then snapshots
     * the buffer into a new CallbackHolder that also becomes owner. A failing command aborts the
     * rest of the batch; commands already applied stay applied.
     */
    public final CallbackHolder applyEdits(List list) {
        TextRange selection = null;
        EditCommand command = null;
        try {
            int size = list.size();
            command = null;
            for (int i = 0; i < size; i++) {
                command = (EditCommand) list.get(i);
                command.apply((EditingBuffer) this.state);
            }
        } catch (Exception e) {
            // The wrapping message records the buffer length, composition and selection at the
            // moment of failure, then lists the batch. DispatchFunction3 receives the command that
            // threw. The original exception is kept as the cause.
            StringBuilder sb = new StringBuilder();
            int length = ((EditingBuffer) this.state).buffer.length();
            String composition = String.valueOf(((EditingBuffer) this.state).getComposition());
            EditingBuffer failed = (EditingBuffer) this.state;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + TextRange.format(TextRanges.of(failed.selectionStart, failed.selectionEnd)) + "):");
            sb.append('\n');
            CollectionHelpers.joinTo(list, sb, new DispatchFunction3(command, this, (byte) 14), 60);
            throw new RuntimeException(sb.toString(), e);
        }
        EditingBuffer buffer = (EditingBuffer) this.state;
        buffer.getClass();
        String text = buffer.buffer.toString();
        ContentSource annotated = new ContentSource(text);
        EditingBuffer current = (EditingBuffer) this.state;
        // The buffer's current selection, packed into a single TextRange long.
        long range = TextRanges.of(current.selectionStart, current.selectionEnd);
        TextRange newRange = new TextRange(range);
        // If the previous snapshot's selection was reversed, the new one is reversed too. For
        // example, a buffer selection 2..5 is stored as 5..2 by packing (max, min). A forward
        // previous selection keeps the buffer's range as is.
        if (!TextRange.isReversed(((CallbackHolder) this.owner).selection)) {
            selection = newRange;
        }
        long packed = selection != null ? selection.packedValue : TextRanges.of(TextRange.max(range), TextRange.min(range));
        TextRange composition = ((EditingBuffer) this.state).getComposition();
        CallbackHolder result = new CallbackHolder(annotated, packed, composition);
        // Storing the result in owner is what the reversal check reads on the next call, so each
        // batch depends on the previous one.
        this.owner = result;
        return result;
    }

    /**
     * Delivers an error to the owning Listener. If the listener itself throws, fatal errors are
     * rethrown by throwIfFatal and anything else is only printed, so that failure does not reach
     * the caller.
     */
    public final void reportFailure(Throwable error) {
        try {
            Listener listener = (Listener) this.owner;
            Request request = (Request) this.state;
            listener.onError(request, error);
        } catch (Throwable th) {
            CoroutineUtils.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Builds the accessibility node for one virtual view id from the bridge's current semantics
     * nodes, or returns null when the node must not be reported. Id -1 stands for the host view
     * itself. childOrder, actionIds, actionLabels, focusedInputId and the cached focused infos on
     * the bridge are updated as side effects, so results depend on the order in which ids are
     * requested.
     */
    public final NodeInfoCompat createNodeInfo(int virtualViewId) {
        AccessibilityBridge bridge = (AccessibilityBridge) this.state;
        AccessibilityManager accessibilityManager = bridge.accessibilityManager;
        ComposeView view = bridge.view;
        NodeInfoCompat wrapper;
        // Once the host lifecycle is DESTROYED, no semantics are read. An empty node is returned
        // while accessibility is off, and null while it is on. An id with no entry further down
        // gets the same split.
        if (view.getComposeViewContext().lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (!accessibilityManager.isEnabled()) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                wrapper = new NodeInfoCompat(info);
            } else {
                wrapper = null;
            }
        } else {
            SemanticsEntry entry = (SemanticsEntry) bridge.currentNodes().get(virtualViewId);
            if (entry != null) {
                SemanticsNode node = entry.node;
                SemanticsConfiguration config = node.getConfig();
                LayoutNode2 layoutNode = node.layoutNode;
                SemanticsPropertyKey sensitiveKey = SemanticsProperties.SENSITIVE_DATA;
                Object sensitiveValue = config.props.get(sensitiveKey);
                // Only a value exactly equal to Boolean.TRUE marks the node sensitive; an absent
                // value or false both count as not sensitive.
                boolean sensitive = Intrinsics.areEqual(sensitiveValue == null ? null : sensitiveValue, Boolean.TRUE);
                // On API 34 and later, sensitive nodes are withheld unless the request comes from
                // an accessibility tool. Below 34 this condition is always false, so sensitive
                // nodes are reported with the flag set.
                if (sensitive && (Build.VERSION.SDK_INT >= 34 ? !AccessibilityApi34.isRequestFromTool(accessibilityManager) : false)) {
                    wrapper = null;
                } else {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                    wrapper = new NodeInfoCompat(info);
                    int sdk = Build.VERSION.SDK_INT;
                    // API 34 and later have a native sensitive flag; older releases keep it in the
                    // compat wrapper's boolean properties.
                    if (sdk >= 34) {
                        AccessibilityApi34.setDataSensitive(info, sensitive);
                    } else {
                        wrapper.setBooleanProperty(64, sensitive);
                    }
                    // The host node's parent is the view's accessibility parent, or null when that
                    // parent is not a View.
                    if (virtualViewId == -1) {
                        ViewParent parentForAccessibility = view.getParentForAccessibility();
                        View parentView = parentForAccessibility instanceof View ? (View) parentForAccessibility : null;
                        wrapper.parentId = -1;
                        info.setParent(parentView);
                    } else {
                        SemanticsNode parent = node.getParent();
                        Number parentId;
                        if (parent != null) {
                            parentId = parent.id;
                        } else {
                            parentId = null;
                        }
                        // Any virtual node other than the host must have a semantics parent. If it
                        // has none, the error is reported through Checks.fail and null is
                        // returned.
                        if (parentId == null) {
                            DebugLog.log("semanticsNode " + virtualViewId + " has null parent");
                            Checks.fail();
                            return null;
                        }
                        int intValue = parentId.intValue();
                        // A child of the semantics root is parented to the host view (-1), because
                        // the root is represented by the host rather than by its own virtual id.
                        if (intValue == view.getSemanticsOwner().getRootNode().id) {
                            intValue = -1;
                        }
                        wrapper.parentId = intValue;
                        info.setParent(view, intValue);
                    }
                    // Source and screen bounds tie the info to this virtual id inside the host
                    // view.
                    wrapper.virtualId = virtualViewId;
                    info.setSource(view, virtualViewId);
                    info.setBoundsInScreen(bridge.boundsInScreen(entry));
                    ChildIdMap childOrder = bridge.childOrder;
                    ActionIdMap actionIds = bridge.actionIds;
                    Resources resources = view.getContext().getResources();
                    // The class name is assigned several times, and each later setClassName
                    // overrides the earlier one. The order is EditText, TextView, role, progress,
                    // scroll container, and last an explicit CLASS_NAME. A node with both
                    // EDITABLE_TEXT and TEXT therefore ends up as TextView unless a later step
                    // overrides it.
                    wrapper.setClassName("android.view.View");
                    SemanticsConfiguration unmerged = node.unmergedConfig;
                    ComposeSemantics props = unmerged.props;
                    if (props.contains(SemanticsProperties.EDITABLE_TEXT)) {
                        wrapper.setClassName("android.widget.EditText");
                    }
                    if (props.contains(SemanticsProperties.TEXT)) {
                        wrapper.setClassName("android.widget.TextView");
                    }
                    Object roleValue = props.get(SemanticsProperties.ROLE);
                    SemanticsRole role = (SemanticsRole) (roleValue == null ? null : roleValue);
                    // Role hints apply only to fake nodes or nodes without children. Role codes 4
                    // and 2 get a role description from resources instead of a class name. Code 5
                    // keeps its mapped class name only when the node or its unmerged config merges
                    // descendants.
                    if (role != null) {
                        byte roleCode = role.value;
                        if (node.isFake() || SemanticsNode.getChildren(4, node).isEmpty()) {
                            SemanticsRole.Companion.getClass();
                            if (roleCode == 4) {
                                String string = resources.getString(2131427727);
                                info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                            } else if (roleCode == 2) {
                                String string = resources.getString(2131427706);
                                info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                            } else {
                                String className = SemanticsUtils.roleClassName(roleCode);
                                if (roleCode != 5 || node.isMergingDescendants() || unmerged.mergeDescendants) {
                                    wrapper.setClassName(className);
                                }
                            }
                        }
                    }
                    info.setPackageName(view.getContext().getPackageName());
                    info.setImportantForAccessibility(SemanticsUtils.isImportant(node));
                    // Below API 34 every request is treated as coming from a tool, so sensitive
                    // children are still added as children.
                    boolean fromTool = sdk >= 34 ? AccessibilityApi34.isRequestFromTool(accessibilityManager) : true;
                    // childOrder numbers, in list order, the children present in the current node
                    // map. A sensitive child left out of addChild still takes its number.
                    List children = SemanticsNode.getChildren(4, node);
                    int childCount = children.size();
                    int order = 0;
                    for (int i = 0; i < childCount; i++) {
                        SemanticsNode child = (SemanticsNode) children.get(i);
                        ChildFilter nodes = bridge.currentNodes();
                        int childId = child.id;
                        if (nodes.contains(childId)) {
                            // A child backed by an embedded Android view must not appear as a
                            // semantics child here; that case fails and returns null.
                            if (view.getAndroidViewsHandler$ui().getLayoutNodeToHolder().get(child.layoutNode) != null) {
                                Checks.fail();
                                return null;
                            }
                            if (childId != -1) {
                                SemanticsEntry childEntry = (SemanticsEntry) bridge.currentNodes().get(childId);
                                SemanticsNode childNode;
                                boolean childSensitive;
                                if (childEntry != null && (childNode = childEntry.node) != null) {
                                    SemanticsConfiguration childConfig = childNode.getConfig();
                                    SemanticsPropertyKey childKey = SemanticsProperties.SENSITIVE_DATA;
                                    Object childValue = childConfig.props.get(childKey);
                                    if (childValue == null) {
                                        childValue = null;
                                    }
                                    childSensitive = Intrinsics.areEqual(childValue, Boolean.TRUE);
                                } else {
                                    childSensitive = false;
                                }
                                if (fromTool || !childSensitive) {
                                    info.addChild(view, childId);
                                }
                                // This index is what the child's own request later reads back as
                                // its drawing order.
                                childOrder.put(childId, order);
                                order++;
                            }
                        }
                    }
                    int focusedId = bridge.focusedVirtualViewId;
                    AccessibilityNodeInfo nodeInfo = wrapper.info;
                    // Only the bridge's accessibility-focused virtual id offers the clear-focus
                    // action; every other node offers to take accessibility focus.
                    if (virtualViewId == focusedId) {
                        nodeInfo.setAccessibilityFocused(true);
                        wrapper.addAction(AccessibilityActionCompat.CLEAR_ACCESSIBILITY_FOCUS);
                    } else {
                        nodeInfo.setAccessibilityFocused(false);
                        wrapper.addAction(AccessibilityActionCompat.ACCESSIBILITY_FOCUS);
                    }
                    // Converts the node's annotated text into a SpannableString: style spans
                    // first, then verbatim TTS spans, URL spans and link spans. The result is then
                    // trimmed by trimToSize. A node without text gets null as its text.
                    ContentSource text = SemanticsUtils.getText(node);
                    SpannableString spannableText;
                    if (text != null) {
                        view.getFontFamilyResolver();
                        Density density = (Density) view.getDensity();
                        UrlSpanCache spanCache = bridge.spanCache;
                        String plain = text.text;
                        List annotations = text.annotations;
                        SpannableString spannable = new SpannableString(plain);
                        ArrayList spanStyles = text.spanStyles;
                        // Each style range contributes color, font size, typeface style,
                        // decoration, horizontal scale, locale and background spans over its
                        // [start, end) range.
                        if (spanStyles != null) {
                            int styleCount = spanStyles.size();
                            for (int i = 0; i < styleCount; i++) {
                                IdPair range = (IdPair) spanStyles.get(i);
                                ModelDetails style = (ModelDetails) range.item;
                                int start = range.start;
                                int end = range.end;
                                long color = style.color.getValue();
                                long fontSize = style.fontSize;
                                FontWeight fontWeight = style.fontWeight;
                                FontStyle fontStyle = style.fontStyle;
                                TextGeometricTransform transform = style.geometricTransform;
                                TextDecoration localeList = style.localeList;
                                long background = style.background;
                                TextDecorationMask decoration = style.textDecoration;
                                ColorSpec colorSpec = style.color;
                                long specColor = colorSpec.getValue();
                                ColorSpec.Companion colorDefaults = ColorSpec.Companion;
                                if (!LongCompare.areEqual(color, specColor)) {
                                    ColorSpec.Companion.getClass();
                                    colorSpec = ColorFactory.colorOf(color);
                                }
                                SemanticsUtils.setColor(spannable, colorSpec.getValue(), start, end);
                                SemanticsUtils.setFontSize(spannable, fontSize, density, start, end);
                                // No typeface span is added when both weight and style are absent.
                                // With only a style, weight defaults to Normal; with only a
                                // weight, the style value defaults to 0.
                                styleSpan: {
                                    if (fontWeight == null) {
                                        if (fontStyle == null) {
                                            break styleSpan;
                                        }
                                        FontWeight.Companion.getClass();
                                        fontWeight = FontWeight.Normal;
                                    }
                                    int styleValue;
                                    if (fontStyle != null) {
                                        styleValue = fontStyle.value;
                                    } else {
                                        FontStyle.Companion.getClass();
                                        styleValue = 0;
                                    }
                                    int typefaceStyle = SemanticsUtils.resolveFontStyle(fontWeight, styleValue);
                                    spannable.setSpan(new StyleSpan(typefaceStyle), start, end, 33);
                                }
                                // (mask | bit) == mask tests whether the bit is set. For example,
                                // mask 3 yields both underline (1) and strikethrough (2), and mask
                                // 2 yields only strikethrough.
                                if (decoration != null) {
                                    int mask = decoration.mask;
                                    TextDecorationMask.Companion.getClass();
                                    if ((mask | 1) == mask) {
                                        spannable.setSpan(new UnderlineSpan(), start, end, 33);
                                    }
                                    if ((mask | 2) == mask) {
                                        spannable.setSpan(new StrikethroughSpan(), start, end, 33);
                                    }
                                }
                                if (transform != null) {
                                    float scaleX = transform.scaleX;
                                    spannable.setSpan(new ScaleXSpan(scaleX), start, end, 33);
                                }
                                SemanticsUtils.setLocaleList(spannable, localeList, start, end);
                                if (background != 16L) {
                                    int argb = SemanticsUtils.toArgb(background);
                                    spannable.setSpan(new BackgroundColorSpan(argb), start, end, 33);
                                }
                            }
                        }
                        int length = plain.length();
                        List urlAnnotations = EmptyList.INSTANCE;
                        List ttsAnnotations;
                        // Only verbatim TTS annotations whose range intersects [0, length) are
                        // kept. With no annotations at all, the empty list is used and no TTS span
                        // is added.
                        if (annotations != null) {
                            int annotationCount = annotations.size();
                            ArrayList filtered = new ArrayList<>(annotationCount);
                            ttsAnnotations = filtered;
                            int count = annotations.size();
                            for (int i = 0; i < count; i++) {
                                Object item = annotations.get(i);
                                IdPair range = (IdPair) item;
                                if (range.item instanceof VerbatimTtsAnnotation && Ranges.intersects(0, length, range.start, range.end)) {
                                    filtered.add(item);
                                }
                            }
                        } else {
                            ttsAnnotations = urlAnnotations;
                        }
                        int ttsCount = ttsAnnotations.size();
                        for (int i = 0; i < ttsCount; i++) {
                            IdPair range = (IdPair) ttsAnnotations.get(i);
                            VerbatimTtsAnnotation annotation = (VerbatimTtsAnnotation) range.item;
                            int start = range.start;
                            int end = range.end;
                            if (!(annotation instanceof VerbatimTtsAnnotation)) {
                                Checks.unreachable();
                                return null;
                            }
                            String verbatim = annotation.verbatim;
                            spannable.setSpan(new TtsSpan.VerbatimBuilder(verbatim).build(), start, end, 33);
                        }
                        int length2 = plain.length();
                        if (annotations != null) {
                            int annotationCount = annotations.size();
                            ArrayList filtered = new ArrayList<>(annotationCount);
                            urlAnnotations = filtered;
                            int count = annotations.size();
                            for (int i = 0; i < count; i++) {
                                Object item = annotations.get(i);
                                IdPair range = (IdPair) item;
                                // The same intersection filter, applied to URL annotations over
                                // the same text length.
                                if (range.item instanceof UrlAnnotation && Ranges.intersects(0, length2, range.start, range.end)) {
                                    filtered.add(item);
                                }
                            }
                        }
                        int urlCount = urlAnnotations.size();
                        for (int i = 0; i < urlCount; i++) {
                            IdPair range = (IdPair) urlAnnotations.get(i);
                            UrlAnnotation annotation = (UrlAnnotation) range.item;
                            int start = range.start;
                            int end = range.end;
                            // URLSpan objects are cached per annotation in a WeakHashMap held by
                            // the bridge. Repeated requests for the same annotation therefore
                            // reuse one span object while the annotation is still referenced.
                            WeakHashMap urlSpans = (WeakHashMap) spanCache.urlSpanCache;
                            Object span = urlSpans.get(annotation);
                            if (span == null) {
                                String url = annotation.url;
                                span = new URLSpan(url);
                                urlSpans.put(annotation, span);
                            }
                            spannable.setSpan((URLSpan) span, start, end, 33);
                        }
                        List links = text.getLinkAnnotations(plain.length());
                        int linkCount = links.size();
                        for (int i = 0; i < linkCount; i++) {
                            IdPair range = (IdPair) links.get(i);
                            int start = range.start;
                            Object item = range.item;
                            int end = range.end;
                            // Zero-length link ranges are skipped. URL links are cached under
                            // their annotation plus range; other links are cached under their
                            // range pair and get a LinkClickableSpan on first use.
                            if (start != end) {
                                LinkAnnotation link = (LinkAnnotation) item;
                                if (link instanceof UrlLinkAnnotation) {
                                    item.getClass();
                                    UrlLinkAnnotation urlLink = (UrlLinkAnnotation) item;
                                    IdPair key = new IdPair(urlLink, start, end);
                                    WeakHashMap linkUrlSpans = (WeakHashMap) spanCache.linkUrlSpanCache;
                                    Object span = linkUrlSpans.get(key);
                                    if (span == null) {
                                        String url = urlLink.url;
                                        span = new URLSpan(url);
                                        linkUrlSpans.put(key, span);
                                    }
                                    spannable.setSpan((URLSpan) span, start, end, 33);
                                } else {
                                    WeakHashMap clickableSpans = (WeakHashMap) spanCache.clickableSpanCache;
                                    Object span = clickableSpans.get(range);
                                    if (span == null) {
                                        span = new LinkClickableSpan(link);
                                        clickableSpans.put(range, span);
                                    }
                                    spannable.setSpan((ClickableSpan) span, start, end, 33);
                                }
                            }
                        }
                        spannableText = (SpannableString) AccessibilityBridge.trimToSize(spannable);
                    } else {
                        spannableText = null;
                    }
                    nodeInfo.setText(spannableText);
                    SemanticsPropertyKey errorKey = SemanticsProperties.ERROR;
                    // An ERROR entry marks the content invalid and supplies the error text.
                    if (props.contains(errorKey)) {
                        info.setContentInvalid(true);
                        Object error = props.get(errorKey);
                        info.setError((CharSequence) (error == null ? null : error));
                    }
                    String stateDescription = SemanticsUtils.getStateDescription(node, resources);
                    // API 30 and later have a native state description; earlier releases store it
                    // in the node extras under the compat key.
                    if (Build.VERSION.SDK_INT >= 30) {
                        AccessibilityCompat2.setStateDescription(nodeInfo, stateDescription);
                    } else {
                        nodeInfo.getExtras()
                                .putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.STATE_DESCRIPTION_KEY",
                                stateDescription);
                    }
                    info.setCheckable(SemanticsUtils.isCheckable(node));
                    Object toggleValue = props.get(SemanticsProperties.TOGGLEABLE_STATE);
                    ToggleState toggleState = (ToggleState) (toggleValue == null ? null : toggleValue);
                    // Only On and Off change the checked state; any other toggle state leaves it
                    // untouched.
                    if (toggleState != null) {
                        if (toggleState == ToggleState.On) {
                            nodeInfo.setChecked(true);
                        } else if (toggleState == ToggleState.Off) {
                            nodeInfo.setChecked(false);
                        }
                    }
                    Object selectedValue = props.get(SemanticsProperties.SELECTED);
                    Boolean selected = (Boolean) (selectedValue == null ? null : selectedValue);
                    if (selected != null) {
                        boolean booleanValue = selected;
                        SemanticsRole.Companion.getClass();
                        // SELECTED sets the selected state only for role code 4. With no role or
                        // any other role it drives checked instead, overriding whatever the toggle
                        // state set just above.
                        if (role == null || role.value != 4) {
                            nodeInfo.setChecked(booleanValue);
                        } else {
                            info.setSelected(booleanValue);
                        }
                    }
                    // The content description is the first entry in the list. It is set only when
                    // the node does not merge descendants or has no children, so a merging parent
                    // with children leaves it unset.
                    if (!unmerged.mergeDescendants || SemanticsNode.getChildren(4, node).isEmpty()) {
                        Object descriptionValue = props.get(SemanticsProperties.CONTENT_DESCRIPTION);
                        List descriptions = (List) (descriptionValue == null ? null : descriptionValue);
                        info.setContentDescription(descriptions != null ? (String) CollectionsKt.firstOrNull(descriptions) : null);
                    }
                    Object tagValue = props.get(SemanticsProperties.TEST_TAG);
                    String testTag = (String) (tagValue == null ? null : tagValue);
                    // The test tag becomes the view id resource name only when the nearest node
                    // that declares TEST_TAGS_AS_RESOURCE_ID has it set to true. The search starts
                    // at this node and walks up through parents; if no node declares it, the tag
                    // is not exposed this way.
                    if (testTag != null) {
                        SemanticsNode current = node;
                        while (true) {
                            boolean useAsResourceId;
                            if (current != null) {
                                SemanticsConfiguration currentConfig = current.unmergedConfig;
                                SemanticsPropertyKey asResourceId = TraversalGroup.TEST_TAGS_AS_RESOURCE_ID;
                                if (!currentConfig.props.contains(asResourceId)) {
                                    current = current.getParent();
                                    continue;
                                }
                                useAsResourceId = (Boolean) currentConfig.require(asResourceId);
                            } else {
                                useAsResourceId = false;
                            }
                            if (useAsResourceId) {
                                info.setViewIdResourceName(testTag);
                            }
                            break;
                        }
                    }
                    Object headingValue = props.get(SemanticsProperties.HEADING);
                    if ((Unit) (headingValue == null ? null : headingValue) != null) {
                        // Heading uses the native flag from API 28 and a compat boolean property
                        // before that. The text entry key below follows the same pattern from API
                        // 29.
                        if (Build.VERSION.SDK_INT >= 28) {
                            nodeInfo.setHeading(true);
                        } else {
                            wrapper.setBooleanProperty(2, true);
                        }
                    }
                    Object entryKeyValue = props.get(SemanticsProperties.TEXT_ENTRY_KEY);
                    if ((Unit) (entryKeyValue == null ? null : entryKeyValue) != null) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            SemanticsUtils.setTextEntryKey(info);
                        } else {
                            wrapper.setBooleanProperty(8, true);
                        }
                    }
                    // The host (-1) gets no drawing order. childOrder.get returns -1 when the
                    // parent node's info has not been built yet, because building the parent is
                    // what fills the map.
                    if (virtualViewId != -1) {
                        int drawingOrder = childOrder.get(node.id);
                        if (drawingOrder != -1) {
                            info.setDrawingOrder(drawingOrder);
                        } else {
                            Log.w("AccessibilityDelegate",
                                    "Drawing order is not available, was AccessibilityNodeInfo requested for a child node before its parent?");
                        }
                    }
                    info.setPassword(props.contains(SemanticsProperties.PASSWORD));
                    Object editableValue = props.get(SemanticsProperties.IS_EDITABLE);
                    Object editable = editableValue == null ? null : editableValue;
                    Boolean trueValue = Boolean.TRUE;
                    info.setEditable(Intrinsics.areEqual(editable, trueValue));
                    Object maxLengthValue = props.get(SemanticsProperties.MAX_TEXT_LENGTH);
                    Integer maxLength = (Integer) (maxLengthValue == null ? null : maxLengthValue);
                    // -1 means no maximum text length when MAX_TEXT_LENGTH is absent.
                    info.setMaxTextLength(maxLength != null ? maxLength.intValue() : -1);
                    info.setEnabled(SemanticsUtils.isEnabled(node));
                    SemanticsPropertyKey focusedKey = SemanticsProperties.FOCUSED;
                    // A node is focusable when the FOCUSED key is present at all, and the key's
                    // value then decides whether it is focused. Focused nodes get action 2 (clear
                    // focus) and become the bridge's focusedInputId; unfocused ones get action 1
                    // (focus).
                    info.setFocusable(props.contains(focusedKey));
                    if (info.isFocusable()) {
                        info.setFocused((Boolean) unmerged.require(focusedKey));
                        if (info.isFocused()) {
                            nodeInfo.addAction(2);
                            bridge.focusedInputId = virtualViewId;
                        } else {
                            nodeInfo.addAction(1);
                        }
                    }
                    // Hidden nodes are not visible to the user, and neither is a node whose
                    // coordinator is transparent. For fake nodes the coordinator check uses the
                    // parent.
                    nodeInfo.setVisibleToUser(!SemanticsUtils.isHidden(node));
                    SemanticsNode visibilityNode;
                    if (node.isFake()) {
                        visibilityNode = node.getParent();
                        visibilityNode.getClass();
                    } else {
                        visibilityNode = node;
                    }
                    if (visibilityNode.findCoordinator().isTransparent()) {
                        nodeInfo.setVisibleToUser(false);
                    }
                    // Any live region mode is reported as live region 1.
                    if ((LiveRegionMode) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.LIVE_REGION) != null) {
                        LiveRegionMode.Companion.getClass();
                        info.setLiveRegion(1);
                    }
                    // Clickable is reset first, so a node without ON_CLICK is never clickable.
                    nodeInfo.setClickable(false);
                    ActionLabel onClick = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.ON_CLICK);
                    if (onClick != null) {
                        boolean isSelected = Intrinsics.areEqual(SemanticsUtils.getOrNull(unmerged, SemanticsProperties.SELECTED), trueValue);
                        SemanticsRole.Companion.getClass();
                        int selectableRole;
                        if (role != null) {
                            byte roleCode = role.value;
                            if (roleCode == 4 || roleCode == 3) {
                                selectableRole = 1;
                            } else {
                                selectableRole = 0;
                            }
                        } else {
                            selectableRole = 0;
                        }
                        // This is equivalent to selectableRole == 0 || !isSelected. A node with
                        // role code 4 or 3 that is already selected is not clickable; every other
                        // node with ON_CLICK is. For example, selected with role 3 gives false,
                        // and selected with no role gives true.
                        nodeInfo.setClickable(selectableRole == 0 || selectableRole != 0 && !isSelected);
                        // The click action (id 16) is offered with its label only when the node is
                        // enabled and clickable.
                        if (SemanticsUtils.isEnabled(node) && info.isClickable()) {
                            String label = onClick.label;
                            wrapper.addAction(new AccessibilityActionCompat(16, label));
                        }
                    }
                    nodeInfo.setLongClickable(false);
                    ActionLabel onLongClick = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.ON_LONG_CLICK);
                    // Long-clickable is flagged whenever the action exists, but the long-click
                    // action itself (id 32) is offered only on enabled nodes. Copy (16384) below
                    // is offered even on disabled nodes.
                    if (onLongClick != null) {
                        nodeInfo.setLongClickable(true);
                        if (SemanticsUtils.isEnabled(node)) {
                            String label = onLongClick.label;
                            wrapper.addAction(new AccessibilityActionCompat(32, label));
                        }
                    }
                    ActionLabel copyText = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.COPY_TEXT);
                    if (copyText != null) {
                        String label = copyText.label;
                        wrapper.addAction(new AccessibilityActionCompat(16384, label));
                    }
                    // The editing actions (set text, IME enter, cut and paste) all require an
                    // enabled node.
                    if (SemanticsUtils.isEnabled(node)) {
                        ActionLabel setText = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.SET_TEXT);
                        if (setText != null) {
                            String label = setText.label;
                            wrapper.addAction(new AccessibilityActionCompat(2097152, label));
                        }
                        ActionLabel imeAction = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.ON_IME_ACTION);
                        if (imeAction != null) {
                            String label = imeAction.label;
                            wrapper.addAction(new AccessibilityActionCompat(android.R.id.accessibilityActionImeEnter, label));
                        }
                        ActionLabel cutText = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.CUT_TEXT);
                        if (cutText != null) {
                            String label = cutText.label;
                            wrapper.addAction(new AccessibilityActionCompat(65536, label));
                        }
                        ActionLabel pasteText = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.PASTE_TEXT);
                        if (pasteText != null && info.isFocused()) {
                            ClipDescription primaryClipDescription = view.getClipboardManager().getNativeClipboard()
                                    .getPrimaryClipDescription();
                            if (primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false) {
                                String label = pasteText.label;
                                wrapper.addAction(new AccessibilityActionCompat(32768, label));
                            }
                        }
                    }
                    String iterableText = AccessibilityBridge.getIterableText(node);
                    // Non-empty iterable text gets a selection range, the set-selection action
                    // (131072) and the next/previous-at-granularity actions (256, 512). It also
                    // gets character, word and paragraph granularities (11 = 1|2|8).
                    if (iterableText != null && iterableText.length() != 0) {
                        info.setTextSelection(bridge.selectionStartOf(node), bridge.selectionEndOf(node));
                        ActionLabel setSelection = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.SET_SELECTION);
                        String selectionLabel = setSelection != null ? setSelection.label : null;
                        wrapper.addAction(new AccessibilityActionCompat(131072, selectionLabel));
                        nodeInfo.addAction(256);
                        nodeInfo.addAction(512);
                        nodeInfo.setMovementGranularities(11);
                        Collection descriptions = (List) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.CONTENT_DESCRIPTION);
                        // Line and page granularities (0x14 = 4|16) are considered only when there
                        // is no content description and a text layout is available. The node must
                        // also be either not editable text, or focused.
                        if ((descriptions == null || descriptions.isEmpty()) && props.contains(SemanticsActions.GET_TEXT_LAYOUT_RESULT)
                                && (!props.contains(SemanticsProperties.EDITABLE_TEXT)
                                || Intrinsics.areEqual(SemanticsUtils.getOrNull(unmerged, focusedKey), trueValue))) {
                            // Walks up to the nearest layout ancestor that merges descendants and
                            // has editable text. If such an ancestor exists and is not focused,
                            // line and page are withheld; if there is none, or it is focused, they
                            // are added.
                            LayoutNode2 ancestor = layoutNode.getParent();
                            while (true) {
                                if (ancestor != null) {
                                    SemanticsConfiguration ancestorConfig = ancestor.getSemanticsConfig();
                                    if (ancestorConfig == null || !ancestorConfig.mergeDescendants) {
                                        ancestor = ancestor.getParent();
                                        continue;
                                    }
                                    SemanticsPropertyKey editableText = SemanticsProperties.EDITABLE_TEXT;
                                    if (!ancestorConfig.props.contains(editableText)) {
                                        ancestor = ancestor.getParent();
                                        continue;
                                    }
                                } else {
                                    ancestor = null;
                                }
                                if (ancestor != null) {
                                    SemanticsConfiguration ancestorConfig = ancestor.getSemanticsConfig();
                                    boolean ancestorFocused;
                                    if (ancestorConfig != null) {
                                        Object focusedValue = ancestorConfig.props.get(focusedKey);
                                        ancestorFocused = Intrinsics.areEqual(focusedValue == null ? null : focusedValue, trueValue);
                                    } else {
                                        ancestorFocused = false;
                                    }
                                    if (!ancestorFocused) {
                                        break;
                                    }
                                }
                                nodeInfo.setMovementGranularities(info.getMovementGranularities() | 0x14);
                                break;
                            }
                        }
                    }
                    // The semantics id is always advertised as extra data. Character locations are
                    // added only with non-empty text and a text layout, and test tag and the four
                    // shape keys only when those properties exist.
                    ArrayList<String> extraDataKeys = new ArrayList<>();
                    extraDataKeys.add("androidx.compose.ui.semantics.id");
                    CharSequence wrapperText = wrapper.getText();
                    if (wrapperText != null && wrapperText.length() != 0 && props.contains(SemanticsActions.GET_TEXT_LAYOUT_RESULT)) {
                        extraDataKeys.add("android.view.accessibility.extra.DATA_TEXT_CHARACTER_LOCATION_KEY");
                    }
                    if (props.contains(SemanticsProperties.TEST_TAG)) {
                        extraDataKeys.add("androidx.compose.ui.semantics.testTag");
                    }
                    if (props.contains(SemanticsProperties.SHAPE)) {
                        extraDataKeys.add("androidx.compose.ui.semantics.shapeType");
                        extraDataKeys.add("androidx.compose.ui.semantics.shapeRect");
                        extraDataKeys.add("androidx.compose.ui.semantics.shapeCorners");
                        extraDataKeys.add("androidx.compose.ui.semantics.shapeRegion");
                    }
                    info.setAvailableExtraData(extraDataKeys);
                    ProgressSemantics progress = (ProgressSemantics) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.PROGRESS_RANGE_INFO);
                    // Progress nodes become SeekBar when the value can be set, and ProgressBar
                    // otherwise. Indeterminate progress gets no range info; other progress uses
                    // range type 1 (float) with start, end and current.
                    if (progress != null) {
                        float current = progress.current;
                        ProgressRange range = progress.range;
                        SemanticsPropertyKey setProgressKey = SemanticsActions.SET_PROGRESS;
                        if (props.contains(setProgressKey)) {
                            wrapper.setClassName("android.widget.SeekBar");
                        } else {
                            wrapper.setClassName("android.widget.ProgressBar");
                        }
                        ProgressSemantics.Companion.getClass();
                        if (progress != ProgressSemantics.INDETERMINATE) {
                            info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, range.start, range.end, current));
                        }
                        // The forward action is offered while current is below the larger bound,
                        // and the backward action while current is above the smaller one, so
                        // reversed ranges also work. For example, with range 0..100 only backward
                        // is added at 100, while both are added at 50.
                        if (props.contains(setProgressKey) && SemanticsUtils.isEnabled(node)) {
                            float end = range.end;
                            float start = range.start;
                            if (current < (end < start ? start : end)) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_FORWARD);
                            }
                            float end2 = range.end;
                            if (current > (start > end2 ? end2 : start)) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_BACKWARD);
                            }
                        }
                    }
                    if (SemanticsUtils.isEnabled(node)) {
                        ActionLabel setProgress = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.SET_PROGRESS);
                        if (setProgress != null) {
                            String label = setProgress.label;
                            wrapper.addAction(new AccessibilityActionCompat(android.R.id.accessibilityActionSetProgress, label));
                        }
                    }
                    // Explicit collection info takes precedence. Otherwise a selectable group
                    // whose children carry SELECTED is described as one row or one column. For
                    // example, three horizontally laid-out children give 1 row by 3 columns, and
                    // three vertical ones give 3 rows by 1 column.
                    CollectionInfoHolder collectionInfo = (CollectionInfoHolder) SemanticsUtils.getOrNull(node.getConfig(), SemanticsProperties.COLLECTION_INFO);
                    if (collectionInfo != null) {
                        nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.rowCount, collectionInfo.columnCount, false, 0));
                    } else {
                        ArrayList selectableChildren = new ArrayList<>();
                        if (SemanticsUtils.getOrNull(node.getConfig(), SemanticsProperties.SELECTABLE_GROUP) != null) {
                            List groupChildren = SemanticsNode.getChildren(4, node);
                            int groupCount = groupChildren.size();
                            for (int i = 0; i < groupCount; i++) {
                                SemanticsNode child = (SemanticsNode) groupChildren.get(i);
                                SemanticsConfiguration childConfig = child.getConfig();
                                SemanticsPropertyKey selectedKey = SemanticsProperties.SELECTED;
                                if (childConfig.props.contains(selectedKey)) {
                                    selectableChildren.add(child);
                                }
                            }
                        }
                        if (!selectableChildren.isEmpty()) {
                            int columns;
                            int rows;
                            if (CollectionInfoUtils.isLaidOutHorizontally(selectableChildren)) {
                                columns = selectableChildren.size();
                                rows = 1;
                            } else {
                                rows = selectableChildren.size();
                                columns = 1;
                            }
                            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false, 0));
                        }
                    }
                    CollectionInfoUtils.setCollectionItemInfo(wrapper, node);
                    ScrollAxis horizontal = (ScrollAxis) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.HORIZONTAL_SCROLL_AXIS_RANGE);
                    ActionLabel scrollBy = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.SCROLL_BY);
                    // Scroll semantics need both an axis range and SCROLL_BY. The scroll-view
                    // class name is applied only when the node has neither collection info nor a
                    // selectable group, so such containers keep their earlier class.
                    if (horizontal != null && scrollBy != null) {
                        SemanticsConfiguration nodeConfig = node.getConfig();
                        SemanticsPropertyKey collectionKey = SemanticsProperties.COLLECTION_INFO;
                        Object collectionValue = nodeConfig.props.get(collectionKey);
                        if ((collectionValue == null ? null : collectionValue) == null) {
                            SemanticsConfiguration groupConfig = node.getConfig();
                            SemanticsPropertyKey groupKey = SemanticsProperties.SELECTABLE_GROUP;
                            Object groupValue = groupConfig.props.get(groupKey);
                            if ((groupValue == null ? null : groupValue) == null) {
                                wrapper.setClassName("android.widget.HorizontalScrollView");
                            }
                        }
                        // Scrollable is flagged when the axis maximum is positive, even on
                        // disabled nodes; the directional actions below require the node to be
                        // enabled.
                        if (((Number) horizontal.maxValue.invoke()).floatValue() > 0.0F) {
                            nodeInfo.setScrollable(true);
                        }
                        if (SemanticsUtils.isEnabled(node)) {
                            boolean canScrollForward = AccessibilityBridge.canScrollForward(horizontal);
                            LayoutDirection rtl = LayoutDirection.Rtl;
                            if (canScrollForward) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_FORWARD);
                                // In right-to-left layouts, forward maps to scroll left and
                                // backward to scroll right. On the vertical axis below, forward
                                // always maps to down.
                                wrapper.addAction(layoutNode.layoutDirection == rtl ? AccessibilityActionCompat.SCROLL_LEFT : AccessibilityActionCompat.SCROLL_RIGHT);
                            }
                            if (AccessibilityBridge.canScrollBackward(horizontal)) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_BACKWARD);
                                wrapper.addAction(layoutNode.layoutDirection == rtl ? AccessibilityActionCompat.SCROLL_RIGHT : AccessibilityActionCompat.SCROLL_LEFT);
                            }
                        }
                    }
                    ScrollAxis vertical = (ScrollAxis) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.VERTICAL_SCROLL_AXIS_RANGE);
                    if (vertical != null && scrollBy != null) {
                        SemanticsConfiguration nodeConfig = node.getConfig();
                        SemanticsPropertyKey collectionKey = SemanticsProperties.COLLECTION_INFO;
                        Object collectionValue = nodeConfig.props.get(collectionKey);
                        if ((collectionValue == null ? null : collectionValue) == null) {
                            SemanticsConfiguration groupConfig = node.getConfig();
                            SemanticsPropertyKey groupKey = SemanticsProperties.SELECTABLE_GROUP;
                            Object groupValue = groupConfig.props.get(groupKey);
                            if ((groupValue == null ? null : groupValue) == null) {
                                wrapper.setClassName("android.widget.ScrollView");
                            }
                        }
                        if (((Number) vertical.maxValue.invoke()).floatValue() > 0.0F) {
                            nodeInfo.setScrollable(true);
                        }
                        if (SemanticsUtils.isEnabled(node)) {
                            if (AccessibilityBridge.canScrollForward(vertical)) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_FORWARD);
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_DOWN);
                            }
                            if (AccessibilityBridge.canScrollBackward(vertical)) {
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_BACKWARD);
                                wrapper.addAction(AccessibilityActionCompat.SCROLL_UP);
                            }
                        }
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 29) {
                        SemanticsUtils.addApi29Info(wrapper, node);
                    }
                    CharSequence paneTitle = (CharSequence) SemanticsUtils.getOrNull(unmerged, SemanticsProperties.PANE_TITLE);
                    // The pane title is native from API 28; earlier releases store it in the
                    // extras under the compat key.
                    if (sdkInt >= 28) {
                        nodeInfo.setPaneTitle(paneTitle);
                    } else {
                        nodeInfo.getExtras()
                                .putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.PANE_TITLE_KEY",
                                paneTitle);
                    }
                    // Expand (262144), collapse (524288) and dismiss (1048576) are offered only on
                    // enabled nodes.
                    if (SemanticsUtils.isEnabled(node)) {
                        ActionLabel expand = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.EXPAND);
                        if (expand != null) {
                            String label = expand.label;
                            wrapper.addAction(new AccessibilityActionCompat(262144, label));
                        }
                        ActionLabel collapse = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.COLLAPSE);
                        if (collapse != null) {
                            String label = collapse.label;
                            wrapper.addAction(new AccessibilityActionCompat(524288, label));
                        }
                        ActionLabel dismiss = (ActionLabel) SemanticsUtils.getOrNull(unmerged, SemanticsActions.DISMISS);
                        if (dismiss != null) {
                            String label = dismiss.label;
                            wrapper.addAction(new AccessibilityActionCompat(1048576, label));
                        }
                        SemanticsPropertyKey customActionsKey = SemanticsActions.CUSTOM_ACTIONS;
                        if (props.contains(customActionsKey)) {
                            List customActions = (List) unmerged.require(customActionsKey);
                            int actionCount = customActions.size();
                            CustomActionLimit limit = AccessibilityBridge.CUSTOM_ACTION_IDS;
                            // A node must declare fewer custom actions than the bridge's id pool
                            // holds. Reaching the pool size reports the error and returns null.
                            if (actionCount >= limit.size) {
                                Checks.fail(SemanticsUtils.appendAndBuild(new StringBuilder("Can't have more than "), limit.size,
                                        " custom actions for one widget"));
                                return null;
                            }
                            ActionIdMap labelMap = new ActionIdMap();
                            GestureDetector idMap = GestureDetectors.create();
                            int[] keys = actionIds.keys;
                            if ((Preconditions.binarySearch(actionIds.size, virtualViewId, keys) >= 0 ? 1 : 0) != 0) {
                                GestureDetector existing = (GestureDetector) SemanticsUtils.getValue(actionIds, virtualViewId);
                                int[] ids = new int[16];
                                int[] limitValues = limit.values;
                                int limitSize = limit.size;
                                int index = 0;
                                int count = 0;
                                while (index < limitSize) {
                                    int id = limitValues[index];
                                    int newCount = count + 1;
                                    if (ids.length < newCount) {
                                        ids = Arrays.copyOf(ids, Math.max(newCount, ids.length * 3 / 2));
                                    }
                                    ids[count] = id;
                                    index++;
                                    count = newCount;
                                }
                                ArrayList pending = new ArrayList<>();
                                if (customActions.size() > 0) {
                                    SemanticsUtils.castAction(customActions.get(0));
                                    existing.getClass();
                                    throw null;
                                }
                                if (pending.size() > 0) {
                                    SemanticsUtils.castAction(pending.get(0));
                                    if (count > 0) {
                                        int firstId = ids[0];
                                        throw null;
                                    }
                                    Checks.invalidArgument("Index must be between 0 and size");
                                    return null;
                                }
                            } else if (customActions.size() > 0) {
                                SemanticsUtils.castAction(customActions.get(0));
                                limit.get(0);
                                throw null;
                            }
                            // The label and id maps are stored under this virtual id, replacing
                            // any maps stored for it earlier.
                            bridge.actionLabels.put(virtualViewId, labelMap);
                            actionIds.put(virtualViewId, idMap);
                        }
                    }
                    // Screen-reader focusability is native from API 28; earlier releases use a
                    // compat boolean property.
                    boolean screenReaderFocusable = SemanticsUtils.isScreenReaderFocusable(node, resources);
                    if (Build.VERSION.SDK_INT >= 28) {
                        nodeInfo.setScreenReaderFocusable(screenReaderFocusable);
                    } else {
                        wrapper.setBooleanProperty(1, screenReaderFocusable);
                    }
                    // -1 means no ordering hint. When a hint is present, this node is set to be
                    // traversed before that id, and the bridge adds the matching extra data key.
                    int beforeId = bridge.traversalBefore.get(virtualViewId);
                    if (beforeId != -1) {
                        SemanticsUtils.findAndroidView(view.getAndroidViewsHandler$ui(), beforeId);
                        nodeInfo.setTraversalBefore(view, beforeId);
                        bridge.addExtraData(virtualViewId, wrapper, bridge.traversalBeforeKey, null);
                    }
                    int afterId = bridge.traversalAfter.get(virtualViewId);
                    if (afterId != -1) {
                        SemanticsUtils.findAndroidView(view.getAndroidViewsHandler$ui(), afterId);
                    }
                    // An explicit CLASS_NAME overrides every class name chosen above.
                    String className = (String) SemanticsUtils.getOrNull(unmerged, TraversalGroup.CLASS_NAME);
                    if (className != null) {
                        wrapper.setClassName(className);
                    }
                }
            } else if (!accessibilityManager.isEnabled()) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                wrapper = new NodeInfoCompat(info);
            } else {
                wrapper = null;
            }
        }
        // When caching is on, the results for the accessibility-focused id and the input-focused
        // id are remembered, including null results. focusedInputId may already have been updated
        // earlier in this same call.
        if (bridge.cacheNodeInfo) {
            if (virtualViewId == bridge.focusedVirtualViewId) {
                bridge.accessibilityFocusedInfo = wrapper;
            }
            if (virtualViewId == bridge.focusedInputId) {
                bridge.inputFocusedInfo = wrapper;
            }
        }
        return wrapper;
    }

    /**
     * Splits the scalar k using the basis in owner's GlvParams. c1 and c2 are k scaled by g1 and
     * g2 with rounding at the basis bit count. The result is then parts[0] = k − (c1·v1a + c2·v2a)
     * and parts[1] = −(c1·v1b + c2·v2b), returned in a new two-element array.
     */
    public final BigInteger[] splitRemainder(BigInteger bigInteger) {
        BigInteger[] parts = new BigInteger[2];
        GlvBasis basis = ((GlvParams) this.owner).basis;
        short bits = basis.bits;
        BigInteger x = BigIntMath.scaleRounded(bits, bigInteger, basis.g1);
        BigInteger x2 = BigIntMath.scaleRounded(bits, bigInteger, basis.g2);
        BigInteger subtract = bigInteger.subtract(x.multiply(basis.v1a).add(x2.multiply(basis.v2a)));
        parts[0] = subtract;
        BigInteger add = x.multiply(basis.v1b).add(x2.multiply(basis.v2b));
        parts[1] = add.negate();
        return parts;
    }

    /**
     * The first call runs the CompositeAction initializer from the View constructor, and later
     * calls return the same manager. Because the lazy uses LazyThreadSafetyMode.NONE, concurrent
     * first calls could each run the initializer.
     */
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.state).getValue();
    }

    /**
     * Reads the snapshot state set in the LayoutNode2 constructor, so a reader running under a
     * snapshot observer is recorded as depending on it.
     */
    public final IntrinsicMeasurer getIntrinsicMeasurer() {
        return (IntrinsicMeasurer) ((ReadableState) this.state).getValue();
    }

    /**
     * On API 29 and later, derives a child autofill id from the owner view's autofill id and j
     * within the capture session in state. Older releases return null.
     */
    public final AutofillId createAutofillId(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            return AccessibilityCompat.newAutofillId((ContentCaptureSession) this.state, ((View) this.owner).getAutofillId(), j);
        }
        return null;
    }

    /**
     * Parses the raw response and dispatches the outcome to the owning Listener. A parse failure
     * goes to reportFailure and nothing is dispatched; a failure inside the listener is only
     * printed. In both cases fatal throwables are rethrown first.
     */
    public final void process(RawResponse rawResponse) {
        Request request = (Request) this.state;
        Outcome outcome;
        try {
            outcome = request.parse(rawResponse);
        } catch (Throwable th) {
            CoroutineUtils.throwIfFatal(th);
            reportFailure(th);
            return;
        }
        try {
            Listener listener = (Listener) this.owner;
            listener.dispatch(request, outcome);
        } catch (Throwable th) {
            CoroutineUtils.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Turns an encrypted contact into a Contact. Each card is verified or decrypted according to
     * its signing mode, parsed as a vCard and merged, and the fields are then read with blanks
     * dropped. owner is the kind-2 adapter holding the decryptor and its logger; state's payload
     * is a second logger for parse warnings. Any throwable, checked ones included, leaves
     * unchanged.
     */
    public final Contact convertContact(ContactDto dto) {
        try {
            dto.getClass();
            ComponentAdapter decryption = (ComponentAdapter) this.owner;
            Iterable cards = dto.getCards();
            // getClass on the cards and on each card serves as a null check.
            cards.getClass();
            ArrayList entries = new ArrayList<>();
            Iterator cardIterator = cards.iterator();
            while (true) {
                boolean hasNext = cardIterator.hasNext();
                ContactCardEntry entry = null;
                if (!hasNext) {
                    break;
                }
                ContactCardDto card = (ContactCardDto) cardIterator.next();
                Logger logger = (Logger) decryption.state;
                ContactDecryptor decryptor = (ContactDecryptor) decryption.owner;
                card.getClass();
                SigningModeCompanion companion = SigningMode.Companion;
                int type = card.getType();
                companion.getClass();
                // Linear search of ALL_MODES for the first mode whose code equals the card type.
                // An unknown type logs a warning and the card is left out.
                Iterator modes = SigningMode.ALL_MODES.iterator();
                Object found;
                do {
                    if (!modes.hasNext()) {
                        found = null;
                        break;
                    }
                    found = modes.next();
                } while (((SigningMode) found).code != type);
                SigningMode mode = (SigningMode) found;
                if (mode == null) {
                    LogHelper.warn(logger, new CompositeAction(card, (byte) 8));
                } else {
                    // Ordinal 0 keeps the card data as is and counts as verified. Ordinal 1
                    // decrypts without a signature and also counts as verified.
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    Checks.unreachable();
                                    return null;
                                }
                                // Ordinal 3 decrypts and checks the signature in one request when
                                // a non-blank signature is present. Otherwise it logs a warning,
                                // only decrypts, and marks the card unverified.
                                String signature = card.getSignature();
                                if (signature != null && !StringsKt.isBlank(signature)) {
                                    DecryptedPayload payload = (DecryptedPayload) decryptor.decrypt(new SignedRequest(card.getData(), signature));
                                    entry = new ContactCardEntry(mode, payload.data, payload.verified);
                                } else {
                                    LogHelper.warn(logger, new LogMessage((byte) 17));
                                    DecryptedPayload payload = (DecryptedPayload) decryptor.decrypt(new UnsignedRequest(card.getData()));
                                    entry = new ContactCardEntry(mode, payload.data, false);
                                }
                            } else {
                                // Ordinal 2 checks a signature over the data without decrypting
                                // it. Without a usable signature, the raw data is kept and marked
                                // unverified.
                                String signature = card.getSignature();
                                if (signature != null && !StringsKt.isBlank(signature)) {
                                    DecryptedPayload payload = (DecryptedPayload) decryptor.decrypt(new SignedDataRequest(card.getData(), signature));
                                    entry = new ContactCardEntry(mode, payload.data, payload.verified);
                                } else {
                                    LogHelper.warn(logger, new LogMessage((byte) 16));
                                    entry = new ContactCardEntry(mode, card.getData(), false);
                                }
                            }
                        } else {
                            DecryptedPayload payload = (DecryptedPayload) decryptor.decrypt(new UnsignedRequest(card.getData()));
                            entry = new ContactCardEntry(mode, payload.data, true);
                        }
                    } else {
                        entry = new ContactCardEntry(mode, card.getData(), true);
                    }
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            TaggedHolder holder = (TaggedHolder) this.state;
            String id1 = dto.getId();
            Logger logger = (Logger) holder.payload;
            id1.getClass();
            boolean empty = entries.isEmpty();
            EmptyList emptyList = EmptyList.INSTANCE;
            // A contact with no usable card still yields a Contact carrying its id, empty lists
            // and zero card counts.
            if (empty) {
                Contact.Companion.getClass();
                return new Contact(id1, null, null, null, emptyList, emptyList, emptyList, null, emptyList, emptyList, null, null, null, null, null, null, true, 0,
                        0, null, 1162240);
            }
            VCard merged = new VCard();
            // Counts cards whose vCard text failed to parse; a single summary warning is logged
            // after the loop.
            Ref.IntRef failures = new Ref.IntRef();
            int entryCount = entries.size();
            int i = 0;
            SigningMode signed;
            while (true) {
                signed = SigningMode.SIGNED;
                if (i >= entryCount) {
                    break;
                }
                Object item = entries.get(i);
                i++;
                ContactCardEntry entry = (ContactCardEntry) item;
                VCard parsed;
                try {
                    String vcard = entry.vcard;
                    try {
                        VCardReader reader;
                        if (vcard != null) {
                            reader = new VCardReader(vcard);
                        } else {
                            reader = new VCardReader(Files.newBufferedReader(null));
                        }
                        reader.getScribeIndex().getClass();
                        try {
                            // Only the first vCard in each card's text is read. The reader is
                            // closed whether or not parsing throws.
                            parsed = reader.readNext();
                        } finally {
                            reader.close();
                        }
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                } catch (Throwable e) {
                    // A parse failure is logged with its entry and counted, and the card is
                    // skipped instead of failing the whole contact.
                    failures.element++;
                    DetailLogMessage message = new DetailLogMessage(entry, (byte) 9);
                    ((RedactingLogger) logger).log(LogLevel.WARN, e, message);
                    parsed = null;
                }
                if (parsed != null) {
                    // Properties from every card are appended in card order. Single-valued fields
                    // read later with getProperty therefore take the value from the first card
                    // that defines them.
                    for (VCardProperty property : parsed.getProperties()) {
                        // only signed cards may provide the UID
                        if (property instanceof Uid && entry.mode != signed) {
                            continue;
                        }
                        merged.addProperty(property);
                    }
                }
            }
            if (failures.element > 0) {
                LogHelper.warn(logger, new CacheLoader(failures, id1, (byte) 14));
            }
            SimpleProperty uidProperty = (Uid) merged.getProperty(Uid.class);
            String uid;
            // A missing or blank UID becomes null.
            if (uidProperty == null || (uid = (String) uidProperty.getValue()) == null || StringsKt.isBlank(uid)) {
                uid = null;
            }
            StructuredName name = (StructuredName) merged.getProperty(StructuredName.class);
            DecryptedStructuredName structuredName;
            // Given and family names become null when blank, and the list parts drop blank
            // elements. The structured name is null unless at least one part remains.
            if (name != null) {
                String given = name.getGiven();
                if (given == null || StringsKt.isBlank(given)) {
                    given = null;
                }
                String family = name.getFamily();
                if (family == null || StringsKt.isBlank(family)) {
                    family = null;
                }
                Iterable additionalNames = name.getAdditionalNames();
                Iterable additionalSource = additionalNames == null ? emptyList : additionalNames;
                ArrayList additional = new ArrayList<>();
                for (Object o : additionalSource) {
                    String s = (String) o;
                    s.getClass();
                    if (!StringsKt.isBlank(s)) {
                        additional.add(o);
                    }
                }
                Iterable prefixes = name.getPrefixes();
                Iterable prefixSource = prefixes == null ? emptyList : prefixes;
                ArrayList prefixList = new ArrayList<>();
                for (Object o : prefixSource) {
                    String s = (String) o;
                    s.getClass();
                    if (!StringsKt.isBlank(s)) {
                        prefixList.add(o);
                    }
                }
                Iterable suffixes = name.getSuffixes();
                Iterable suffixSource = suffixes == null ? emptyList : suffixes;
                ArrayList suffixList = new ArrayList<>();
                for (Object o : suffixSource) {
                    String s = (String) o;
                    s.getClass();
                    if (!StringsKt.isBlank(s)) {
                        suffixList.add(o);
                    }
                }
                if (given != null || family != null || !additional.isEmpty() || !prefixList.isEmpty() || !suffixList.isEmpty()) {
                    structuredName = new DecryptedStructuredName(given, family, additional, prefixList, suffixList);
                } else {
                    structuredName = null;
                }
            } else {
                structuredName = null;
            }
            SimpleProperty formattedProperty = (FormattedName) merged.getProperty(FormattedName.class);
            String formattedName;
            formatted: {
                // A non-blank FN value is used as is.
                if (formattedProperty != null) {
                    formattedName = (String) formattedProperty.getValue();
                    if (formattedName != null) {
                        if (StringsKt.isBlank(formattedName)) {
                            formattedName = null;
                        }
                        if (formattedName != null) {
                            break formatted;
                        }
                    }
                }
                // no formatted name: build one from the structured name parts
                StructuredName name1 = (StructuredName) merged.getProperty(StructuredName.class);
                if (name1 != null) {
                    List<String> prefixes = name1.getPrefixes();
                    String prefix;
                    if (prefixes == null || (prefix = (String) CollectionsKt.firstOrNull(prefixes)) == null || StringsKt.isBlank(prefix)) {
                        prefix = null;
                    }
                    String given = name1.getGiven();
                    if (given == null || StringsKt.isBlank(given)) {
                        given = null;
                    }
                    List<String> additionalNames = name1.getAdditionalNames();
                    String middle;
                    if (additionalNames == null || (middle = (String) CollectionsKt.firstOrNull(additionalNames)) == null || StringsKt.isBlank(middle)) {
                        middle = null;
                    }
                    String family = name1.getFamily();
                    if (family == null || StringsKt.isBlank(family)) {
                        family = null;
                    }
                    List<String> suffixes = name1.getSuffixes();
                    String suffix;
                    if (suffixes == null || (suffix = (String) CollectionsKt.firstOrNull(suffixes)) == null || StringsKt.isBlank(suffix)) {
                        suffix = null;
                    }
                    // Joins the first prefix, given name, first additional name, family name and
                    // first suffix with single spaces, skipping absent parts. For example, prefix
                    // Dr, given Ana and family Ruiz give "Dr Ana Ruiz". When no parts remain, the
                    // result is null.
                    ArrayList parts = (ArrayList) ArraysKt.filterNotNull(new String[]{prefix, given, middle, family, suffix});
                    if (parts.isEmpty()) {
                        parts = null;
                    }
                    if (parts != null) {
                        formattedName = CollectionHelpers.joinToString(parts, " ", null, null, null, 62);
                    } else {
                        formattedName = null;
                    }
                } else {
                    formattedName = null;
                }
            }
            AbstractList emailProperties = (AbstractList) merged.getProperties(Email.class);
            ArrayList allEmails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emailProperties, 10));
            Iterator emailIterator = emailProperties.iterator();
            while (true) {
                boolean hasNext = emailIterator.hasNext();
                String address = "";
                if (!hasNext) {
                    break;
                }
                Email email = (Email) emailIterator.next();
                String value = email.getValue();
                if (value != null) {
                    address = value;
                }
                Iterable types = email.getTypes();
                if (types == null) {
                    types = emptyList;
                }
                ArrayList typeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (EmailType type : (Iterable<EmailType>) types) {
                    typeValues.add(type.getValue());
                }
                Integer pref = email.getPref();
                // Only pref 1 marks an entry preferred; a missing pref is treated as
                // Integer.MAX_VALUE and so is not preferred. Telephones and addresses use the same
                // rule.
                boolean preferred = (pref != null ? pref.intValue() : Integer.MAX_VALUE) == 1;
                allEmails.add(new DecryptedEmail(address, typeValues, preferred));
            }
            // Blank addresses are dropped after conversion, so an email with no value becomes an
            // empty string and is then removed.
            ArrayList emails = new ArrayList<>();
            int emailCount = allEmails.size();
            int emailIndex = 0;
            while (emailIndex < emailCount) {
                Object o = allEmails.get(emailIndex);
                emailIndex++;
                if (!StringsKt.isBlank(((DecryptedEmail) o).address)) {
                    emails.add(o);
                }
            }
            AbstractList telephoneProperties = (AbstractList) merged.getProperties(Telephone.class);
            ArrayList allTelephones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(telephoneProperties, 10));
            for (Telephone telephone : (AbstractList<Telephone>) telephoneProperties) {
                String text = telephone.getText();
                number: {
                    // The text form wins. A blank one falls back to the tel URI string, and with
                    // neither the number becomes an empty string that the filter below removes.
                    if (text != null) {
                        if (StringsKt.isBlank(text)) {
                            text = null;
                        }
                        if (text != null) {
                            break number;
                        }
                    }
                    TelUri uri = telephone.getUri();
                    if (uri != null) {
                        text = uri.toString();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                }
                Iterable types = telephone.getTypes();
                if (types == null) {
                    types = emptyList;
                }
                ArrayList typeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (TelephoneType type : (Iterable<TelephoneType>) types) {
                    typeValues.add(type.getValue());
                }
                Integer pref = telephone.getPref();
                boolean preferred = (pref != null ? pref.intValue() : Integer.MAX_VALUE) == 1;
                allTelephones.add(new DecryptedTelephone(text, typeValues, preferred));
            }
            ArrayList telephones = new ArrayList<>();
            int telephoneCount = allTelephones.size();
            int telephoneIndex = 0;
            while (telephoneIndex < telephoneCount) {
                Object o = allTelephones.get(telephoneIndex);
                telephoneIndex++;
                if (!StringsKt.isBlank(((DecryptedTelephone) o).number)) {
                    telephones.add(o);
                }
            }
            AbstractList addressProperties = (AbstractList) merged.getProperties(Address.class);
            ArrayList addresses = new ArrayList<>();
            for (Address address : (AbstractList<Address>) addressProperties) {
                // Each of the seven address fields becomes null when blank. An address whose
                // fields are all null is dropped even if it has types or a preference.
                String poBox = address.getPoBox();
                String poBoxValue = poBox != null && !StringsKt.isBlank(poBox) ? poBox : null;
                String extendedAddress = address.getExtendedAddress();
                String extendedValue = extendedAddress != null && !StringsKt.isBlank(extendedAddress) ? extendedAddress : null;
                String streetAddress = address.getStreetAddress();
                String streetValue = streetAddress != null && !StringsKt.isBlank(streetAddress) ? streetAddress : null;
                String locality = address.getLocality();
                String localityValue = locality != null && !StringsKt.isBlank(locality) ? locality : null;
                String region = address.getRegion();
                String regionValue = region != null && !StringsKt.isBlank(region) ? region : null;
                String postalCode = address.getPostalCode();
                String postalValue = postalCode != null && !StringsKt.isBlank(postalCode) ? postalCode : null;
                String country = address.getCountry();
                String countryValue = country != null && !StringsKt.isBlank(country) ? country : null;
                Iterable types = address.getTypes();
                if (types == null) {
                    types = emptyList;
                }
                ArrayList typeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (AddressType type : (Iterable<AddressType>) types) {
                    typeValues.add(type.getValue());
                }
                Integer pref = address.getPref();
                boolean preferred = (pref != null ? pref.intValue() : Integer.MAX_VALUE) == 1;
                DecryptedAdr adr = new DecryptedAdr(poBoxValue, extendedValue, streetValue, localityValue, regionValue, postalValue, countryValue, typeValues, preferred);
                if (ArraysKt.filterNotNull(new String[]{poBoxValue, extendedValue, streetValue, localityValue, regionValue, postalValue, countryValue}).isEmpty()) {
                    adr = null;
                }
                if (adr != null) {
                    addresses.add(adr);
                }
            }
            ListProperty organizationProperty = (Organization) merged.getProperty(Organization.class);
            List values;
            if (organizationProperty != null) {
                values = organizationProperty.getValues();
            } else {
                values = null;
            }
            if (values == null) {
                values = emptyList;
            }
            // Organization values are positional: index 0 is the company and index 1 the
            // department, and missing indexes read as null. The title comes from the first TITLE
            // property. No organization is produced when all three are null.
            String company = (String) CollectionHelpers.getOrNull(0, values);
            if (company == null || StringsKt.isBlank(company)) {
                company = null;
            }
            String department = (String) CollectionHelpers.getOrNull(1, values);
            if (department == null || StringsKt.isBlank(department)) {
                department = null;
            }
            SimpleProperty titleProperty = (Title) CollectionsKt.firstOrNull((AbstractList) merged.getProperties(Title.class));
            String title;
            if (titleProperty == null || (title = (String) titleProperty.getValue()) == null || StringsKt.isBlank(title)) {
                title = null;
            }
            Organization2 organization = company == null && department == null && title == null ? null : new Organization2(company, department, title);
            AbstractList noteProperties = (AbstractList) merged.getProperties(Note.class);
            ArrayList notes = new ArrayList<>();
            for (Note note : (AbstractList<Note>) noteProperties) {
                String value = note.getValue();
                if (value == null || StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null) {
                    notes.add(value);
                }
            }
            AbstractList imppProperties = (AbstractList) merged.getProperties(Impp.class);
            ArrayList impps = new ArrayList<>();
            for (Impp impp : (AbstractList<Impp>) imppProperties) {
                // An IMPP entry needs a URI with a non-blank scheme-specific part. The scheme is
                // optional and kept as null when blank.
                URI uri = impp.getUri();
                DecryptedIm imppValue;
                if (uri != null) {
                    String scheme = uri.getScheme();
                    String schemeValue = scheme != null && !StringsKt.isBlank(scheme) ? scheme : null;
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    if (schemeSpecificPart != null) {
                        if (StringsKt.isBlank(schemeSpecificPart)) {
                            schemeSpecificPart = null;
                        }
                        if (schemeSpecificPart != null) {
                            Iterable types = impp.getTypes();
                            if (types == null) {
                                types = emptyList;
                            }
                            ArrayList typeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                            for (ImppType type : (Iterable<ImppType>) types) {
                                typeValues.add(type.getValue());
                            }
                            imppValue = new DecryptedIm(schemeSpecificPart, schemeValue, typeValues);
                        } else {
                            imppValue = null;
                        }
                    } else {
                        imppValue = null;
                    }
                } else {
                    imppValue = null;
                }
                if (imppValue != null) {
                    impps.add(imppValue);
                }
            }
            AbstractList nicknameProperties = (AbstractList) merged.getProperties(Nickname.class);
            ArrayList allNicknames = new ArrayList<>();
            // Values from every NICKNAME property are flattened into one list. Each value is then
            // trimmed and empty results are removed; duplicates are kept.
            for (Nickname nickname : (AbstractList<Nickname>) nicknameProperties) {
                List nicknameValues = nickname.getValues();
                if (nicknameValues == null) {
                    nicknameValues = emptyList;
                }
                CollectionsKt.addAll(allNicknames, nicknameValues);
            }
            ArrayList nicknames = new ArrayList<>();
            int nicknameCount = allNicknames.size();
            int nicknameIndex = 0;
            while (nicknameIndex < nicknameCount) {
                Object o = allNicknames.get(nicknameIndex);
                nicknameIndex++;
                String raw = (String) o;
                raw.getClass();
                String trimmed = StringsKt.trim(raw).toString();
                if (trimmed.length() <= 0) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    nicknames.add(trimmed);
                }
            }
            AbstractList urlProperties = (AbstractList) merged.getProperties(Url.class);
            ArrayList urls = new ArrayList<>();
            for (Url url : (AbstractList<Url>) urlProperties) {
                String value = url.getValue();
                String trimmed;
                // URL values are trimmed, and those that end up empty are dropped.
                if (value == null || (trimmed = StringsKt.trim(value).toString()) == null || trimmed.length() <= 0) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    urls.add(trimmed);
                }
            }
            Iterator photoIterator = merged.getProperties(Photo.class).iterator();
            Object photoCandidate;
            byte[] data;
            // Picks the first PHOTO whose data is non-null and non-empty. Photos with null or
            // empty data are passed over, and if none qualifies the contact has no photo.
            do {
                if (!photoIterator.hasNext()) {
                    photoCandidate = null;
                    break;
                }
                photoCandidate = photoIterator.next();
                data = ((Photo) photoCandidate).getData();
            } while (data == null || ((data.length == 0 ? 1 : 0) ^ 1) != 1);
            BinaryProperty photoProperty = (Photo) photoCandidate;
            byte[] photoData;
            Photo2 photo;
            if (photoProperty != null && (photoData = photoProperty.getData()) != null) {
                MediaTypeParameter contentType = (ImageType) photoProperty.getContentType();
                String mediaType;
                // A missing or blank media type becomes null; the photo is kept either way.
                if (contentType == null || (mediaType = contentType.getMediaType()) == null || StringsKt.isBlank(mediaType)) {
                    mediaType = null;
                }
                photo = new Photo2(photoData, mediaType);
            } else {
                photo = null;
            }
            // Counts cards whose mode is SIGNED or ENCRYPTED_AND_SIGNED and whose verification
            // failed; cards of other modes never count. The overflow check guards the increment
            // past Integer.MAX_VALUE.
            int unverified;
            if (entries.isEmpty()) {
                unverified = 0;
            } else {
                int size = entries.size();
                unverified = 0;
                int index = 0;
                while (index < size) {
                    Object o = entries.get(index);
                    index++;
                    ContactCardEntry entry = (ContactCardEntry) o;
                    if (!entry.verified) {
                        SigningMode mode = entry.mode;
                        if ((mode == signed || mode == SigningMode.ENCRYPTED_AND_SIGNED) && ++unverified < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            DateFormatter formatter = DateFormatter.INSTANCE;
            String birthday = DateFormatter.format((Birthday) merged.getProperty(Birthday.class));
            String anniversary = DateFormatter.format((Anniversary) merged.getProperty(Anniversary.class));
            String photoHash;
            if (photo != null) {
                byte[] bytes = photo.bytes;
                // The photo hash is the SHA-256 digest of the photo bytes, written as lowercase
                // hex with two characters per byte, so it is always 64 characters long.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                digest.getClass();
                StringBuilder builder = new StringBuilder();
                ((Appendable) builder).append((CharSequence) "");
                int count = 0;
                for (byte b : digest) {
                    count++;
                    if (count > 1) {
                        ((Appendable) builder).append((CharSequence) "");
                    }
                    ((Appendable) builder)
                            .append((CharSequence) String.format("%02x",
                            Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                }
                ((Appendable) builder).append((CharSequence) "");
                photoHash = builder.toString();
            } else {
                photoHash = null;
            }
            // allVerified is true exactly when no signed card failed verification. The card count
            // includes the unverified cards.
            boolean allVerified = unverified == 0;
            int cardCount = entries.size();
            return new Contact(id1, uid, formattedName, structuredName, emails, telephones, addresses, organization, notes, impps, birthday, anniversary, nicknames, urls, photo,
                    photoHash, allVerified, cardCount, unverified, entries, 65536);
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked exceptions such as the one
            // MessageDigest.getInstance declares, without wrapping it, so callers see the original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on type erasure: the cast to T is unchecked, so the throwable leaves unchanged even
     * when it is a checked exception. The method never returns normally; its RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Kind 7 (ConverterFactoryAdapter's response converter): owner is the serializer, state the
     * holder whose payload is the string format; the body's text is decoded with them.
     */
    @Override
    public Object convert(Object value) throws IOException {
        kotlinx.serialization.StringFormat format = (kotlinx.serialization.StringFormat) ((TaggedHolder) state).payload;
        // Reads the whole response body into a string before decoding it with the serializer in
        // owner. Errors from the format propagate to the caller.
        return format.decodeFromString((kotlinx.serialization.DeserializationStrategy) owner, ((okhttp3.ResponseBody) value).string());
    }
}
