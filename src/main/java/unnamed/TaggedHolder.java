package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.graphics.Region;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.prilerel.core.proton.api.http.HumanVerificationTokenSource;

import androidx.sqlite.SQLiteConnection;
import ezvcard.property.VCardProperty;
import okhttp3.Response;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.bouncycastle.bcpg.ECSecretBCPGKey;
import org.bouncycastle.bcpg.EdSecretBCPGKey;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.crypto.generators.MLKEMKeyPairGenerator;
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator;
import org.bouncycastle.crypto.params.MLKEMKeyGenerationParameters;
import org.bouncycastle.crypto.params.MLKEMParameters;
import org.bouncycastle.crypto.params.MLKEMPrivateKeyParameters;
import org.bouncycastle.crypto.params.MLKEMPublicKeyParameters;
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.prng.FixedSecureRandom;
import org.bouncycastle.util.BigIntegers;

/**
 * Tagged holder whose payload type depends on the constructor used, recorded in kind. Each
 * interface method casts payload to the type it needs, so calling a method that does not match the
 * construction throws ClassCastException.
 */
public class TaggedHolder implements Readiness, ResultSource, HumanVerificationTokenSource, TokenHolder, DatabaseDriver,
        ArgumentList, SecretKeyEncoder, AsymmetricCipherKeyPairGenerator {
    public byte kind;
    public Object payload;

    public TaggedHolder(Object value, byte kindCode) {
        this.kind = kindCode;
        this.payload = value;
    }

    @Override
    public final boolean isReady() {
        // payload must be a Matcher. find() resumes after the previous match, so each call moves
        // forward and repeated calls can give different answers.
        return ((Matcher) this.payload).find();
    }

    public TaggedHolder(DensityInfo density) {
        this.kind = (byte) 13;
        ScaleTokens scaleTokens = ScaleTokens.DEFAULT;
        DensityStyle m = new DensityStyle(scaleTokens, density);
        this.payload = m;
    }

    public TaggedHolder(boolean createOnlyUpload, byte kindCode) {
        this.kind = kindCode;
    }

    /**
     * With components, the adapter wraps one decay per component (kind 21). Without them, it wraps
     * a single shared decay (kind 22).
     */
    public TaggedHolder(float first, float second, ComponentSet components) {
        this.kind = (byte) 24;
        int[] tables = LookupTables.codes;
        TaggedHolder holder = components != null ? new TaggedHolder(components, first, second) : new TaggedHolder(first, second);
        this.payload = new DensityAdapter(holder, (byte) 9);
    }

    /**
     * From API 30 the view goes into a ViewWrapper. Below that it goes into a kind-11 holder whose
     * payload is the View itself, which hideSoftInput and requestEditorFocus read.
     */
    public TaggedHolder(View view) {
        this.kind = (byte) 12;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewWrapper wrapper = new ViewWrapper(view, (byte) 11);
            wrapper.view = view;
            this.payload = wrapper;
        } else {
            this.payload = new TaggedHolder((Object) view, (byte) 11);
        }
    }

    /**
     * payload is the handler that dispatchOnMainThread runs.
     */
    public TaggedHolder(String[] names, ArgumentHandler handler) {
        this.kind = (byte) 1;
        this.payload = handler;
        this.kind = (byte) 1;
    }

    /**
     * Checks run in a fixed order: params null, then any null key, then key count, then each key's
     * length. So a null entry is reported before a wrong count.
     */
    public TaggedHolder(PublicKeyParams params, byte[][] publicKeys) {
        this.kind = (byte) 27;
        if (params == null) {
            Assertions.failNull("params == null");
            // throw null ends the branch for the compiler; if it is ever reached it raises a
            // NullPointerException.
            throw null;
        }
        int i = 0;
        for (int index = 0; index < publicKeys.length; index++) {
            if (publicKeys[index] == null) {
                Assertions.failNull("publicKey byte array == null");
                throw null;
            }
        }
        if (publicKeys.length != params.keyCount) {
            Checks.invalidArgument("wrong publicKey size");
            throw null;
        }
        for (; i < publicKeys.length; i++) {
            if (publicKeys[i].length != params.keyLength) {
                Checks.invalidArgument("wrong publicKey format");
                throw null;
            }
        }
        this.payload = org.bouncycastle.util.Arrays.clone(publicKeys);
    }

    /**
     * No core threads, no thread limit, and idle threads end after 60 seconds. The
     * SynchronousQueue holds nothing, so each task goes straight to an idle thread or to a new
     * one.
     */
    public TaggedHolder(ThreadFactory threadFactory) {
        this.kind = (byte) 17;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    /**
     * decays[i] belongs to components.get(i). getPointAt(i) relies on that order.
     */
    public TaggedHolder(ComponentSet components, float first, float second) {
        this.kind = (byte) 21;
        int count = components.size();
        FlingDecay[] decays = new FlingDecay[count];
        for (int i = 0; i < count; i++) {
            decays[i] = new FlingDecay(first, second, components.get(i));
        }
        this.payload = decays;
    }

    public TaggedHolder(float first, float second) {
        this.kind = (byte) 22;
        this.payload = new FlingDecay(first, second, 0.01F);
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    /**
     * 6 gives a Region (setRegion), 16 a HashMap (putVCardProperty), 20 a logger and 25 a
     * FloatPairBuffer (getMaximumVelocity). Every other code gets a LinkedHashSet.
     */
    public TaggedHolder(byte kindCode) {
        this.kind = kindCode;
        switch (kindCode) {
            case 6:
                this.payload = new Region();
                return;
            case 16:
                this.payload = new HashMap();
                return;
            case 20:
                RedactingLogger logger = new RedactingLogger("VCardMerge", LogSinks.DEFAULT);
                this.payload = logger;
                return;
            case 25:
                this.payload = new FloatPairBuffer();
                return;
            default:
                this.payload = new LinkedHashSet();
                return;
        }
    }

    public TaggedHolder(CacheConfig config) {
        this.kind = (byte) 8;
        // getClass() serves as the null check, so a null config throws before it is stored.
        config.getClass();
        this.payload = config;
    }

    public TaggedHolder(DatabaseConfig config) {
        this.kind = (byte) 14;
        config.getClass();
        this.payload = config;
    }

    /**
     * A null array yields an empty list. Otherwise a copy of the values is inserted at the
     * builder's current size.
     */
    public TaggedHolder(long[] longs) {
        LongList longList;
        this.kind = (byte) 10;
        if (longs != null) {
            long[] copy = Arrays.copyOf(longs, longs.length);
            LongList builder = new LongList(copy.length);
            int insertAt = builder.size;
            if (insertAt < 0) {
                Checks.invalidArgument("");
                throw null;
            }
            if (0 != copy.length) {
                int addingSize = copy.length + insertAt;
                long[] builderBuffer = builder.data;
                if (builderBuffer.length < addingSize) {
                    // Growth is at least 1.5 times. A buffer of 10 that needs 11 becomes 15, and a
                    // buffer of 4 that needs 7 becomes 7.
                    builderBuffer = Arrays.copyOf(builderBuffer, Math.max(addingSize, (builderBuffer.length * 3) / 2));
                    builder.data = builderBuffer;
                }
                int currentSize = builder.size;
                // Shift existing elements to make room for the inserted ones.
                if (insertAt != currentSize) {
                    Arrays2.copyRange(copy.length + insertAt, insertAt, currentSize, builderBuffer, builderBuffer);
                }
                Arrays2.copyRange(insertAt, 0, copy.length, copy, builderBuffer);
                builder.size += copy.length;
            }
            longList = builder;
        } else {
            LongList emptyList = new LongList();
            longList = emptyList;
        }
        this.payload = longList;
    }

    @Override
    public final long computeLong(ComponentSet width, ComponentSet height, ComponentSet depth) {
        return ((DensityAdapter) this.payload).computeLong(width, height, depth);
    }

    /**
     * Runs attempts until the call is canceled. A failed attempt either throws its recovery error,
     * queues its follow-up and loops, or returns its result. Cancellation returns null.
     */
    @Override
    public final Response executeCall() {
        try {
            IOException firstConnectException = null;
            while (!((CallState) this.payload).canceler.canceled) {
                try {
                    Attempt exchange = ((CallState) this.payload).nextAttempt();
                    if (!exchange.isSuccess()) {
                        Resolution retryOrFollow = exchange.getResolution();
                        // retry() is asked only when the resolution carries neither a follow-up
                        // nor an error.
                        if (retryOrFollow.toRetry == null && retryOrFollow.errored == null) {
                            retryOrFollow = exchange.retry();
                        }
                        Attempt followUp = retryOrFollow.toRetry;
                        Throwable recoveryFailure = retryOrFollow.errored;
                        if (recoveryFailure != null) {
                            throw recoveryFailure;
                        }
                        if (followUp != null) {
                            ((CallState) this.payload).pending.addFirst(followUp);
                            continue;
                        }
                    }
                    return exchange.getResult();
                } catch (IOException ioFailure) {
                    // The first IOException is the one thrown; later ones are attached to it as
                    // suppressed. It is thrown once tryRecover refuses.
                    if (firstConnectException == null) {
                        firstConnectException = ioFailure;
                    } else {
                        firstConnectException.addSuppressed(ioFailure);
                    }
                    if (!((CallState) this.payload).tryRecover(null)) {
                        throw firstConnectException;
                    }
                }
            }
            Assertions.log("Canceled");
            return null;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void clear() {
        // Writes null under both keys that token() and tokenType() read.
        SecureTokenStore secureTokenStore = (SecureTokenStore) this.payload;
        secureTokenStore.saveBytes("hv_token", null);
        secureTokenStore.saveBytes("hv_token_type", null);
    }

    @Override
    public final SQLiteConnection openDatabase(String fileNameOrNull) {
        // A null name throws here. With no configured name, only ":memory:" is accepted; otherwise
        // the name must match exactly or after normalize.
        fileNameOrNull.getClass();
        DatabaseConfig config = (DatabaseConfig) this.payload;
        String dbName = config.getDatabaseName();
        if (dbName == null) {
            if (!fileNameOrNull.equals(":memory:")) {
                Checks.invalidArgument(HashCombiner.concat("This driver is configured to open an in-memory database but a file-based named '", fileNameOrNull,
                        "' was requested."));
                // Reached only if requireFileBased returns.
                return null;
            }
        } else if (!dbName.equals(fileNameOrNull) && !StringUtils.normalize(dbName).equals(StringUtils.normalize(fileNameOrNull))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + config.getDatabaseName() + "' but '" + fileNameOrNull + "' was requested.").toString());
        }
        return new SqliteDatabaseImpl(config.createDriver());
    }

    @Override
    public final CallState getSession() {
        return (CallState) this.payload;
    }

    @Override
    public final byte[] encodeSecretKey(SecretKeyData key) {
        // d comes from the argument, but the curve name comes from the key held in payload.
        BigInteger bigInteger = BigIntegers.fromUnsignedByteArray(key.child("d").bytesAt(1));
        String str = ((SecretKeyData) this.payload).attribute("curve").stringAt(1);
        // Curves named from "NIST" or "brain" are encoded as EC secrets. Every other curve is
        // encoded as an EdDSA secret.
        if (str.startsWith("NIST") || str.startsWith("brain")) {
            ECSecretBCPGKey mpi = new ECSecretBCPGKey(bigInteger);
            return mpi.getEncoded();
        }
        EdSecretBCPGKey eddsaSec = new EdSecretBCPGKey(bigInteger);
        return eddsaSec.getEncoded();
    }

    /**
     * payload must be the SecureRandom from init(). 32 random bytes go through SHAKE256 to make
     * 96. Bytes 0–63 seed ML-KEM-768 and bytes 64–95 seed X25519. Both generators draw only from
     * fixed seeds, so the whole pair is determined by rnd, which the private key keeps.
     */
    @Override
    public final AsymmetricCipherKeyPair generateKeyPair() {
        byte[] rnd = new byte[32];
        ((SecureRandom) this.payload).nextBytes(rnd);
        SHAKEDigest shake256 = new SHAKEDigest(256);
        shake256.update(rnd, 0, 32);
        byte[] shakeOut = new byte[96];
        shake256.doOutput(shakeOut, 0, 96);
        byte[] kyberSeed = Arrays.copyOfRange(shakeOut, 0, 64);
        byte[] x25519Seed = Arrays.copyOfRange(shakeOut, 64, 96);
        FixedSecureRandom fixedRnd = new FixedSecureRandom(kyberSeed);
        MLKEMKeyPairGenerator mlkemKpg = new MLKEMKeyPairGenerator();
        mlkemKpg.init(new MLKEMKeyGenerationParameters(fixedRnd, MLKEMParameters.ml_kem_768));
        AsymmetricCipherKeyPair kyberKP = mlkemKpg.generateKeyPair();
        MLKEMPublicKeyParameters kyberPublicKey = (MLKEMPublicKeyParameters) kyberKP.getPublic();
        MLKEMPrivateKeyParameters kyberPrivateKey = (MLKEMPrivateKeyParameters) kyberKP.getPrivate();
        FixedSecureRandom fixedRnd2 = new FixedSecureRandom(x25519Seed);
        X25519KeyPairGenerator x25519KpairGen = new X25519KeyPairGenerator();
        x25519KpairGen.init(new X25519KeyGenerationParameters(fixedRnd2));
        AsymmetricCipherKeyPair x25519KP = x25519KpairGen.generateKeyPair();
        X25519PublicKeyParameters x25519PublicKey = (X25519PublicKeyParameters) x25519KP.getPublic();
        X25519PrivateKeyParameters x25519PrivateKey = (X25519PrivateKeyParameters) x25519KP.getPrivate();
        HybridPublicKey hybridPublicKey = new HybridPublicKey(kyberPublicKey, x25519PublicKey);
        HybridPrivateKey hybridPrivateKey = new HybridPrivateKey(rnd, kyberPrivateKey, x25519PrivateKey, x25519PublicKey);
        return new AsymmetricCipherKeyPair(hybridPublicKey, hybridPrivateKey);
    }

    @Override
    public final String getLabel() {
        return ((TypedArgs) this.payload).label;
    }

    @Override
    public final void init(KeyGenerationParameters keyGenParameters) {
        // Keeps only the random source, replacing any earlier payload. Must run before
        // generateKeyPair.
        this.payload = keyGenParameters.getRandom();
    }

    @Override
    public final void writeTo(ValueWriter value) {
        TypedArgs argumentList = (TypedArgs) this.payload;
        int length = argumentList.kinds.length;
        // Index 0 is never written; values start at index 1.
        for (int index = 1; index < length; index++) {
            int kind = argumentList.kinds[index];
            // Kinds are 1 long, 2 int, 3 string, 4 blob and 5 null. Any other code writes nothing
            // for that index. A null string or blob throws at getClass().
            if (kind == 1) {
                value.writeLong(index, argumentList.longs[index]);
            } else if (kind == 2) {
                value.writeInt(index, argumentList.ints[index]);
            } else if (kind == 3) {
                String string = argumentList.strings[index];
                string.getClass();
                value.writeString(index, string);
            } else if (kind == 4) {
                byte[] blob = argumentList.blobs[index];
                blob.getClass();
                value.writeBlob(index, blob);
            } else if (kind == 5) {
                value.writeNull(index);
            }
        }
    }

    /**
     * Every property goes under the single group key "VCARD". A repeated groupName replaces the
     * earlier value.
     */
    public final void putVCardProperty(String groupName, VCardProperty value) {
        HashMap groups = (HashMap) this.payload;
        String name = "VCARD".toUpperCase();
        Map map = (Map) groups.get(name);
        if (map == null) {
            map = new HashMap();
            groups.put(name, map);
        }
        map.put(groupName, value);
    }

    public final long getMaximumVelocity(long maximumVelocity) {
        FloatPairBuffer floatPairBuffer = (FloatPairBuffer) this.payload;
        // Both components must be above zero. NaN also fails, since any comparison with NaN is
        // false.
        if (!(PixelVelocity.getX(maximumVelocity) > 0.0f) || !(PixelVelocity.getY(maximumVelocity) > 0.0f)) {
            Preconditions.require("maximumVelocity should be a positive value. You specified=" + PixelVelocity.formatVelocity(maximumVelocity));
        }
        return DataItemUtils.packVelocity(((Decay) floatPairBuffer.xChannel).valueAt(PixelVelocity.getX(maximumVelocity)),
                ((Decay) floatPairBuffer.yChannel).valueAt(PixelVelocity.getY(maximumVelocity)));
    }

    @Override
    public final ComponentSet computeAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        return ((DensityAdapter) this.payload).computeAt(time, initial, target, initialRate);
    }

    @Override
    public final ComponentSet computeRateAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        return ((DensityAdapter) this.payload).computeRateAt(time, initial, target, initialRate);
    }

    @Override
    public final ComponentSet computeEndValue(ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        return ((DensityAdapter) this.payload).computeEndValue(initial, target, initialRate);
    }

    @Override
    public final String token() {
        return ((SecureTokenStore) this.payload).readString("hv_token");
    }

    @Override
    public final String tokenType() {
        return ((SecureTokenStore) this.payload).readString("hv_token_type");
    }

    public final DimensionConverter getPointAt(int i) {
        Object obj = null;
        // Kind 21 indexes the array, so a bad i throws. Kind 22 ignores i. Any other kind returns
        // payload itself.
        switch (this.kind) {
            case 21:
                obj = ((FlingDecay[]) this.payload)[i];
                break;
            case 22:
                obj = (FlingDecay) this.payload;
                break;
            default:
                obj = (DimensionConverter) this.payload;
                break;
        }
        return (DimensionConverter) obj;
    }

    @Override
    public final int getLength() {
        return ((TypedArgs) this.payload).kinds.length;
    }

    public void hideSoftInput() {
        View view = (View) this.payload;
        // A null view makes this a no-op.
        if (view != null) {
            Object systemService = view.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void requestEditorFocus() {
        View view = (View) this.payload;
        if (view != null) {
            View focused = null;
            // The view itself is focused when it is a text editor or in edit mode. Otherwise the
            // window's current focus is used, falling back to the content root.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focused = view;
            } else {
                View rootView = view.getRootView();
                focused = rootView.findFocus();
            }
            View currentTarget = focused;
            if (currentTarget == null) {
                View rootView = view.getRootView();
                currentTarget = rootView.findViewById(android.R.id.content);
            }
            View target = currentTarget;
            // The task is posted only when the target's window has focus. Otherwise nothing
            // happens.
            if (target != null && target.hasWindowFocus()) {
                DelayedRunnable task = new DelayedRunnable(target, (byte) 13);
                target.post(task);
            }
        }
    }

    public final void dispatchOnMainThread(Set set) {
        set.getClass();
        MainDispatch dispatch = MainDispatch.getInstance();
        ArgumentHandler argumentHandler = (ArgumentHandler) this.payload;
        DelayedRunnable delayedRunnable = new DelayedRunnable(argumentHandler, (byte) 12);
        dispatch.getClass();
        // On the main looper's thread the task runs before this method returns. From other threads
        // it is posted.
        boolean onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (onMainThread) {
            delayedRunnable.run();
        } else {
            dispatch.post(delayedRunnable);
        }
    }

    public final void setRegion(PixelBounds density) {
        Region region = (Region) this.payload;
        region.set(density.left, density.top, density.right, density.bottom);
    }

    public final Object runAndWatch(ChannelKey tag, Function0 fn) {
        // A null payload means the manager was disposed.
        if (((SubscriptionManager) this.payload) == null) {
            Checks.fail("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager manager = (SubscriptionManager) this.payload;
        // A single-channel manager asked about a different channel is promoted. Its subscriptions
        // are copied under the old channel, the old manager is disposed and payload is replaced.
        if (manager instanceof SingleChannelManager) {
            SingleChannelManager subsOfSingleChannelManager = (SingleChannelManager) manager;
            ChannelKey tagOfSingleChannelManager = subsOfSingleChannelManager.channel;
            if (tagOfSingleChannelManager != null && !tagOfSingleChannelManager.equals(tag)) {
                MultiChannelBuilder newContainer = new MultiChannelBuilder();
                ChannelKey tagOfSingleChannelManager2 = subsOfSingleChannelManager.channel;
                if (tagOfSingleChannelManager2 == null) {
                    Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                SlotTable map = subsOfSingleChannelManager.table;
                ArrayList target = newContainer.entries;
                // Without a table, the manager holds exactly one value.
                if (map == null) {
                    Object obj = subsOfSingleChannelManager.value;
                    obj.getClass();
                    SubscriptionEntry holder = new SubscriptionEntry(obj, tagOfSingleChannelManager2);
                    target.add(holder);
                } else {
                    Object[] keys = map.values;
                    long[] metadata = map.control;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int slotIdx = 0;
                        while (true) {
                            // Each control word holds eight slot bytes; a byte below 0x80 marks a filled slot.
                            long metadataWord = metadata[slotIdx];
                            long inverted = ~metadataWord;
                            long maskedWord = inverted << 7;
                            // The mask's bit 7 is set only where a byte has its high bit set and
                            // its low bit clear. A word whose eight bytes are all like that has no
                            // filled slot and is skipped.
                            long branchlessZeroMask = maskedWord & metadataWord & 0x8080808080808080L;
                            if (branchlessZeroMask != 0x8080808080808080L) {
                                // The expression is 1 only when slotIdx >= lastIndex. So the last
                                // word scans 7 slots and the others scan 8. With lastIndex 3,
                                // words 0–2 scan 8 slots and word 3 scans 7.
                                int innerSlotLimit = 8 - (~(slotIdx - lastIndex) >>> 31);
                                for (int innerSlotIdx = 0; innerSlotIdx < innerSlotLimit; innerSlotIdx++) {
                                    long occupiedSlotMask = metadataWord & 0xffL;
                                    if (occupiedSlotMask < 128L) {
                                        // Slot number is word index times 8 plus the byte
                                        // position. Word 2, byte 5 is slot 21.
                                        int slotIndex = (slotIdx << 3) + innerSlotIdx;
                                        Object obj2 = keys[slotIndex];
                                        SubscriptionEntry holder2 = new SubscriptionEntry(obj2, tagOfSingleChannelManager2);
                                        target.add(holder2);
                                    }
                                    metadataWord >>= 8;
                                }
                                if (innerSlotLimit != 8) {
                                    break;
                                }
                            }
                            if (slotIdx == lastIndex) {
                                break;
                            }
                            slotIdx++;
                        }
                    }
                }
                newContainer.endScope();
                subsOfSingleChannelManager.dispose();
                this.payload = newContainer;
            }
        }
        SubscriptionManager manager2 = (SubscriptionManager) this.payload;
        manager2.getClass();
        SnapshotKt companion = Snapshot.Companion;
        Function1 observer = manager2.createListener(tag);
        companion.getClass();
        // The snapshot is entered and restored, then disposed, in finally blocks, so an exception
        // from fn does not leave it entered.
        Snapshot snapshot = SnapshotRuntime.current().takeSnapshot(observer);
        manager2.beginScope(tag);
        Object result;
        try {
            Snapshot forWrite = snapshot.makeCurrent();
            try {
                result = fn.invoke();
            } finally {
                Snapshot.restoreCurrent(forWrite);
            }
        } finally {
            snapshot.dispose();
        }
        manager2.endScope();
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
