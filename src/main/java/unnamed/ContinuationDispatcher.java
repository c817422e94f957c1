package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMap;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import io.prilerel.core.storage.db.dao.GroupMapDao_Impl;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

/**
 * One callable that runs one of many small bodies, picked by kind. first and second are the
 * captured values and value is the call argument. A kind paired with the wrong types fails with
 * ClassCastException at the casts.
 */
public final class ContinuationDispatcher implements Function1 {
    // Selects which captured body invoke runs.
    public final byte kind;
    public final Object first;
    public final Object second;

    public ContinuationDispatcher(Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The leading argument is not stored, so this builds the same object as the three-argument
     * constructor.
     */
    public ContinuationDispatcher(Object ignored, Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Any throwable from a body, checked or not, leaves through sneakyThrow unchanged.
        try {
            byte kind = this.kind;
            // Stays null unless the default branch builds a payload.
            EncryptedPayload result = null;
            // Serves as the loop counter in case 23 and as the match flag in cases 5 and 6, so it
            // must start at 0.
            int i = 0;
            Unit unitValue = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    ((SourceKind) first).notify(((WorkToken) second));
                    return unitValue;
                }
                case 1: {
                    Session session = (Session) first;
                    CompletionListener listener = (CompletionListener) second;
                    // Cancels and drops the pending job before completing the listener, so it
                    // cannot run after the completion.
                    PendingJob pending = session.pendingJob;
                    if (pending != null) {
                        pending.cancel();
                    }
                    session.pendingJob = null;
                    CompletableDeferred completion = listener.completion;
                    if (completion != null) {
                        completion.complete(unitValue);
                    }
                    // Cleared after use so a second call does not complete the same task again.
                    listener.completion = null;
                    return unitValue;
                }
                case 2: {
                    PathMeasurer path = (PathMeasurer) first;
                    PaintHolder brush = (PaintHolder) second;
                    CanvasScope scope = (CanvasScope) value;
                    // Content is drawn first, so the path is painted over it.
                    scope.drawContent();
                    DrawFunctions.drawPath(scope, path, brush, 0.0F, null, 60);
                    return unitValue;
                }
                case 3: {
                    PainterHolder painter = (PainterHolder) first;
                    PaintHolder brush = (PaintHolder) second;
                    CanvasScope scope = (CanvasScope) value;
                    scope.drawContent();
                    DrawFunctions.drawPath(scope, painter.path, brush, 0.0F, null, 60);
                    return unitValue;
                }
                case 4: {
                    ((RequestSlots) first).slots.release(((SlotWaiter) second));
                    return unitValue;
                }
                case 5: {
                    ItemRef item = (ItemRef) first;
                    Ref.BooleanRef found = (Ref.BooleanRef) second;
                    boolean matched = ((SomeContext) value).matchesItem(item);
                    // The flag only ever turns on: one match makes it true for all later calls.
                    if (found.element || matched) {
                        i = 1;
                    }
                    found.element = i != 0;
                    // Returns the negation of the running flag, so it is true until some call has
                    // matched.
                    return (i ^ 1) != 0;
                }
                case 6: {
                    KeyRef key = (KeyRef) first;
                    Ref.BooleanRef found = (Ref.BooleanRef) second;
                    boolean matched = ((SomeContext) value).matchesKey(key);
                    if (found.element || matched) {
                        i = 1;
                    }
                    found.element = i != 0;
                    return (i ^ 1) != 0;
                }
                case 11: {
                    ServiceLocator locator = (ServiceLocator) first;
                    PaintBrush brush = (PaintBrush) second;
                    CanvasScope scope = (CanvasScope) value;
                    scope.drawContent();
                    // Content is drawn first, and the rect is added on top only when either flag
                    // is true.
                    if ((Boolean) locator.overlayVisible.getValue() || (Boolean) locator.highlightVisible.getValue()) {
                        DrawFunctions.drawRect(scope, brush, 0L, 0L, 0.0F, null, 126);
                    }
                    return unitValue;
                }
                case 12: {
                    ((Function2) first).invoke(((AuditCve) second), ((Boolean) value));
                    return unitValue;
                }
                case 14: {
                    SearchCallback callback = (SearchCallback) first;
                    DragState state = (DragState) second;
                    long packed = ((PackedOffset) value).packed;
                    // Multiplies the packed offset by -1 when reverseDirection is set, otherwise
                    // by 1.
                    long scaled = OffsetMath.times(state.reverseDirection ? -1.0F : 1.0F, packed);
                    Orientation axis = state.orientation;
                    DragConfig defaults = DragDefaults.DEFAULT;
                    // A vertical axis reads the low 32 bits and any other axis reads the high 32.
                    // Either half is reinterpreted as float bits.
                    float delta = Float.intBitsToFloat((int) (axis == Orientation.Vertical ? scaled & 0xffffffffL
                            : scaled >> 32));
                    callback.handler.onScroll(delta);
                    return unitValue;
                }
                case 15: {
                    ((SourceKind) first).notify(((ResultHolder) second));
                    return unitValue;
                }
                case 16: {
                    return GroupMapDao_Impl.runUpsert((GroupMapDao_Impl) first, (GroupMapEntity) second, (SQLiteConnection) value);
                }
                case 17: {
                    ((HandlerHolder) first).handler.removeCallbacks(((PendingRunnable) second));
                    return unitValue;
                }
                case 18: {
                    Ref.IntRef start = (Ref.IntRef) first;
                    Ref.IntRef end = (Ref.IntRef) second;
                    Envelope envelope = (Envelope) value;
                    // -1 marks an unset start, so only the first envelope sets it. The end is
                    // always overwritten with an exclusive bound, e.g. range 4..9 gives 10.
                    if (start.element == -1) {
                        start.element = envelope.getRange().start;
                    }
                    end.element = envelope.getRange().end + 1;
                    return "";
                }
                case 19: {
                    Tracker tracker = (Tracker) first;
                    TrackedObserver observer = (TrackedObserver) second;
                    tracker.observers.register(observer);
                    tracker.active.setValue(Boolean.TRUE);
                    return new Disposer(tracker, observer, (byte) 0);
                }
                case 20: {
                    Owner owner = (Owner) first;
                    owner.entries.track(second);
                    return new Disposer(owner, second, (byte) 1);
                }
                case 21: {
                    return new Owner((Factory) first, (Map) value, (Config) second);
                }
                case 22: {
                    ImportSteps steps = (ImportSteps) first;
                    List list = (List) second;
                    int index = (Integer) value;
                    MutableStateFlow flow = steps.progress;
                    RunningProgress progress = new RunningProgress(index, list.size());
                    // Throws NullPointerException if the flow is null, before any progress is
                    // built.
                    flow.getClass();
                    flow.setValue(progress);
                    return unitValue;
                }
                case 23: {
                    List items = (List) first;
                    Builder builder = (Builder) second;
                    PlaceScope scope = (PlaceScope) value;
                    ArrayList pairs = LayoutUtils.pairWithOffsets(items, (ValueProvider) builder.offsetProvider);
                    if (pairs != null) {
                        int size = pairs.size();
                        for (; i < size; i++) {
                            ItemPair pair = (ItemPair) pairs.get(i);
                            PlacedItem placed = (PlacedItem) pair.first;
                            ValueProvider offset = (ValueProvider) pair.second;
                            long position;
                            // An item without an offset provider is placed at the packed position
                            // 0.
                            if (offset != null) {
                                position = ((IntOffsetValue) offset.invoke()).packed;
                            } else {
                                position = 0L;
                            }
                            PlaceScope.place(scope, placed, position);
                        }
                    }
                    return unitValue;
                }
                case 24: {
                    KSerializer keySerializer = (KSerializer) first;
                    KSerializer valueSerializer = (KSerializer) second;
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
                    builder.element("key", keySerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    builder.element("value", valueSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    return unitValue;
                }
                case 25: {
                    TextLayoutHolder layout = (TextLayoutHolder) first;
                    SpanWriter writer = (SpanWriter) second;
                    ParagraphInfo paragraph = (ParagraphInfo) value;
                    TextSpans.applySpans(layout, writer, paragraph, 0, paragraph.input.text.annotated.value.length());
                    return unitValue;
                }
                case 26: {
                    Set keys = (Set) first;
                    TableHolder collector = (TableHolder) second;
                    // Only keys in the set are looked up. The lookup gives either one ScopeItem or
                    // a HashSlotSet of them.
                    if (keys.contains(value)) {
                        ScatterMap index = collector.table;
                        MutableScatterSet pending = collector.pending;
                        Object found = index.get(value);
                        if (found != null) {
                            if (found instanceof MutableScatterSet) {
                                MutableScatterSet set = (MutableScatterSet) found;
                                Object[] elements = set.elements;
                                long[] metadata = set.metadata;
                                int last = metadata.length - 2;
                                if (last >= 0) {
                                    int group = 0;
                                    // Visit occupied slots, eight control bytes per metadata word.
                                    while (true) {
                                        long word = metadata[group];
                                        // Skips a whole word only when all eight bytes have the
                                        // high bit set and the low bit clear, so none of them can
                                        // be occupied.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Eight slots per word, but seven on the last word:
                                            // with group == last, ~0 >>> 31 is 1, so the count is
                                            // 8 - 1.
                                            int count = 8 - (~(group - last) >>> 31);
                                            for (int slot = 0; slot < count; slot++) {
                                                // A control byte below 128 marks an occupied slot,
                                                // and its element sits at index group * 8 + slot.
                                                if ((0xffL & word) < 128L) {
                                                    pending.add((TextFieldSession) elements[(group << 3) + slot]);
                                                }
                                                word >>= 8;
                                            }
                                            // A short count means the last word was just visited,
                                            // so the scan ends.
                                            if (count != 8) {
                                                return unitValue;
                                            }
                                        }
                                        if (group == last) {
                                            return unitValue;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                pending.add((TextFieldSession) found);
                            }
                        }
                    }
                    return unitValue;
                }
                case 27: {
                    ChangeCollector collector = (ChangeCollector) first;
                    ChangeSink sink = (ChangeSink) second;
                    collector.records.add(new Pair(value, sink));
                    return unitValue;
                }
                case 28: {
                    Job task = (Job) first;
                    Completer completer = (Completer) second;
                    Outcome outcome = (Outcome) value;
                    // The task is cancelled before the outcome is passed on.
                    task.cancel(null);
                    completer.complete(outcome);
                    return unitValue;
                }
                default: {
                    // For any other kind: sign-only payloads keep their text and gain a signature.
                    // Plain payloads are encrypted to every listed key and signed. Other payload
                    // types go to Unreachable.fail.
                    SigningKeyHolder signingKey = (SigningKeyHolder) first;
                    List encryptionKeys = (List) second;
                    Payload payload = (Payload) value;
                    if (payload instanceof SignOnlyPayload) {
                        String text = ((SignOnlyPayload) payload).plaintext;
                        byte[] rawBytes = text.getBytes(Charsets.UTF_8);
                        String signature = AppHelpers.signMessage(rawBytes, signingKey, true, true);
                        result = new EncryptedPayload(text, signature);
                    } else if (payload instanceof PlainPayload) {
                        byte[] rawBytes = ((PlainPayload) payload).text.getBytes(Charsets.UTF_8);
                        // Throws NullPointerException here when no signing key is given, before
                        // any encryption work.
                        signingKey.getClass();
                        // Encryption needs at least one recipient key, so an empty list goes to
                        // illegalArgument.
                        if (!encryptionKeys.isEmpty()) {
                            ByteArrayOutputStream litBuf = new ByteArrayOutputStream();
                            // Wraps the bytes in a literal data packet with binary format, file
                            // name "_" and the current time.
                            OutputStream literalOut = new PGPLiteralDataGenerator()
                                    .open(litBuf, 'b', "_", rawBytes.length, new Date());
                            // If the write fails, the stream is closed with the failure attached
                            // and the failure propagates. On success it is closed just below.
                            try {
                                literalOut.write(rawBytes);
                            } catch (Throwable litEx) {
                                try {
                                    throw litEx;
                                } finally {
                                    CloseableKt.closeFinally(literalOut, litEx);
                                }
                            }
                            // Closing finishes the literal packet, and litBuf is complete only
                            // after this.
                            literalOut.close();
                            ByteArrayOutputStream compBuf = new ByteArrayOutputStream();
                            // The finished literal packet is nested inside a compressed packet.
                            OutputStream compOut = new PGPCompressedDataGenerator(1).open(compBuf);
                            try {
                                compOut.write(litBuf.toByteArray());
                            } catch (Throwable compEx) {
                                try {
                                    throw compEx;
                                } finally {
                                    CloseableKt.closeFinally(compOut, compEx);
                                }
                            }
                            compOut.close();
                            ByteArrayOutputStream armorBuf = new ByteArrayOutputStream();
                            ArmoredOutputStream armoredOut = new ArmoredOutputStream(armorBuf);
                            // The integrity packet is turned on, and a fresh SecureRandom supplies
                            // the session key.
                            PGPEncryptedDataGenerator encGen = new PGPEncryptedDataGenerator(new BcPGPDataEncryptorBuilder(9)
                                    .setWithIntegrityPacket(true).setSecureRandom(new SecureRandom()));
                            // Each key adds one recipient, so any one of those keys can decrypt
                            // the message.
                            for (KeyEntry encKey : (List<KeyEntry>) encryptionKeys) {
                                encGen.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(encKey.publicKey));
                            }
                            // The declared length is the finished compressed size, which is why
                            // compOut is closed before this.
                            OutputStream encOut = encGen.open(armoredOut, compBuf.size());
                            try {
                                encOut.write(compBuf.toByteArray());
                            } catch (Throwable encEx) {
                                try {
                                    throw encEx;
                                } finally {
                                    CloseableKt.closeFinally(encOut, encEx);
                                }
                            }
                            // The encrypting stream closes before the armor, so the armored text
                            // ends after the whole encrypted packet.
                            encOut.close();
                            armoredOut.close();
                            // The signature covers the plain bytes, not the ciphertext.
                            String signature = AppHelpers.signMessage(rawBytes, signingKey, false, false);
                            byte[] armored = armorBuf.toByteArray();
                            Charset charset = Charsets.UTF_8;
                            String armoredText = new String(armored, charset);
                            result = new EncryptedPayload(armoredText, signature);
                        } else {
                            Checks.invalidArgument("at least one encryption key required");
                        }
                    } else {
                        Checks.unreachable();
                    }
                    // Null only if fail or illegalArgument return instead of throwing.
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
