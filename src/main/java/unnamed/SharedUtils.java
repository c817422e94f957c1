package unnamed;

import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.Symbol;
import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.IntRange;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Static helpers for prime and binary field arithmetic, wNAF recoding, semantics,
// Compose buttons and the dependency audit; instances multiply curve points.
public abstract class SharedUtils
    implements ECMultiplier {

    public static ResourceHolder resourceHolder;

    public static final byte[] emptyBytes;
    public static final int[] emptyInts;

    public static final long[] longConstants;
    public static final float alphaRatio;
    public static final StackTraceElement[] emptyTraces;
    // Scalar bit-length thresholds for growing the wNAF window width.
    public static final int[] wnafWindowSizes;

    public static final ComposableLambda specA = new ComposableLambda(31816950, false, new LambdaGroup((byte) 2));
    public static final ComposableLambda specB = new ComposableLambda(43063290, false, new LambdaGroup((byte) 3));
    public static final ComposableLambda specC = new ComposableLambda(405142924, false, new LambdaBundle((byte) 10));
    public static final ComposableLambda specD = new ComposableLambda(78263296, false, new LambdaBundle((byte) 11));

    static {
        new ComposableLambda(-746530245, false, new LambdaGroup((byte) 27));
    }

    public static final ComposableLambda specE = new ComposableLambda(1637337444, false, new LambdaSet((byte) 6));
    public static final ECPoint[] emptyPoints = new ECPoint[0];

    public static final TaggedValue identityElement;
    public static final TextStyleToken bodyTextStyle;
    public static final TextStyleToken headlineTextStyle;
    public static final ColorRole secondaryRole;
    public static final ColorRole surfaceContainerRole;
    public static final ColorRole primaryRole;
    public static final ColorRole onSurfaceVariantRole;
    public static final ColorRole onSurfaceRole;
    public static final ColorRole defaultRole;
    public static final TextStyleToken labelTextStyle;
    public static final ShapeToken cornerShape;
    
    public static final Symbol removedTaskState;
    public static final Symbol closedEmptyState;
    
    public static final Object[] emptyEntry;

    // 32-bit words of the 160-bit prime modulus and of the double-width constants used in reductions.
    public static final int[] modulusWordsNeg =
        { -457489321, -42779, -2, -1, -1, 42777, 2 };

    /**
     * The 5-word modulus, low word first. As unsigned it equals 2^160 - 2^32 - 21389, so adding
     * 2^32 + 21389 (the 21389 fold used below) is the same as subtracting it modulo 2^160.
     */
    public static final int[] reductionWordsLow =
        { -21389, -2, -1, -1, -1 };
    /**
     * The 10-word bound for double-width values in addExtP160. modulusWordsNeg is its
     * two's-complement negation: each word is complemented and 1 is added to word 0. The upper
     * three words of that negation are zero, so only seven words are stored.
     */
    public static final int[] modulusWords =
        { 457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1 };

    static {
        primaryRole = ColorRole.Primary;
        labelTextStyle = TextStyleToken.LabelLarge;
        surfaceContainerRole = ColorRole.SurfaceContainerHigh;
        cornerShape = ShapeToken.CornerExtraLarge;
        onSurfaceRole = ColorRole.OnSurface;
        headlineTextStyle = TextStyleToken.HeadlineSmall;
        onSurfaceVariantRole = ColorRole.OnSurfaceVariant;
        bodyTextStyle = TextStyleToken.BodyMedium;
        secondaryRole = ColorRole.Secondary;
        removedTaskState = new Symbol("REMOVED_TASK");
        closedEmptyState = new Symbol("CLOSED_EMPTY");
        emptyEntry = new Object[3];
        emptyTraces = new StackTraceElement[0];
        identityElement = new TaggedValue((byte) 2);
        longConstants = new long[]{878416384462358536L, 3513665537849438403L, -9076969306111048948L, 585610922974906400L, 34087042L};
        // Must stay after onSurfaceVariantRole is assigned. If moved earlier, defaultRole would be
        // null.
        defaultRole = onSurfaceVariantRole;
        alphaRatio = 0.38F;
        wnafWindowSizes = new int[]{13, 41, 121, 337, 897, 2305};
        emptyBytes = new byte[0];
        emptyInts = new int[0];
    }

    public static DependencyAudit loadDependencyAudit(Context context) {
        try {
            InputStream stream = context.getAssets().open("dependency-audit.json");
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            String text;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                text = writer.toString();
            } catch (Throwable e) {
                // Closes the reader with the failure attached before rethrowing. On success it is
                // closed below, and closing the reader also closes the asset stream.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, e);
                }
            }
            bufferedReader.close();
            JSONObject root = new JSONObject(text);
            JSONArray dependencies = root.getJSONArray("dependencies");
            String generatedAt = root.getString("generatedAt");
            // Absent, JSON null and empty strings all become null. Missing required keys throw
            // JSONException, which leaves through rethrow unwrapped.
            String nvdDataAsOf = optNonEmptyString(root, "nvdDataAsOf");
            int count = dependencies.length();
            ArrayList entries = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                JSONObject dependency = dependencies.getJSONObject(i);
                JSONArray licenses = dependency.getJSONArray("licenses");
                JSONArray cves = dependency.getJSONArray("cves");
                String group = dependency.getString("group");
                String name = dependency.getString("name");
                String version = dependency.getString("version");
                int licenseCount = licenses.length();
                ArrayList licenseList = new ArrayList<>(licenseCount);
                for (int j = 0; j < licenseCount; j++) {
                    licenseList.add(licenses.getString(j));
                }
                int cveCount = cves.length();
                ArrayList cveList = new ArrayList<>(cveCount);
                for (int j = 0; j < cveCount; j++) {
                    JSONObject cve = cves.getJSONObject(j);
                    // A JSON null score maps to null rather than 0. A missing falsePositive means
                    // false.
                    cveList.add(new AuditCve(Objects.requireNonNull(cve.getString("id")),
                            cve.isNull("score") ? null : Double.valueOf(cve.getDouble("score")),
                            optNonEmptyString(cve, "severity"), Objects.requireNonNull(cve.getString("url")),
                            cve.getBoolean("suppressed"), optNonEmptyString(cve, "reason"),
                            cve.optBoolean("falsePositive", false), 128));
                }
                entries.add(new DependencyEntry(group, name, version, licenseList, cveList));
            }
            return new DependencyAudit(generatedAt, nvdDataAsOf, entries);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void multiplyP160(int[] x, int[] y, int[] z) {
        int[] tt = new int[10];
        Nat160.mul(x, y, tt);
        reduceP160(tt, z);
    }

    public static void multiplyT283(long[] x, long[] y, long[] z) {
        long[] tt = new long[10];
        // For inputs below 2^283, the product has at most 565 bits, so word 9 stays zero.
        // reduceT283 reads only words 0..8.
        multiplyWide(x, y, tt);
        reduceT283(tt, z);
    }

    public static void addExtP160(int[] xx, int[] yy, int[] zz) {
        // Reduction runs on a carry out of word 9, or when the top word is all ones and the sum is
        // at least modulusWords. Adding modulusWordsNeg over seven words then subtracts
        // modulusWords modulo 2^320.
        if ((Nat.add(10, xx, yy, zz) != 0 || zz[9] == -1 && Nat.gte(10, zz, modulusWords))
                && Nat.addTo(7, modulusWordsNeg, zz) != 0) {
            // A carry out of word 6 still has to pass through words 7..9, where the negated bound
            // is zero.
            Nat.incAt(10, zz, 7);
        }
    }

    public static WNafPreCompInfo precomputeWnafInfo(int width, ECPoint point) {
        ECCurve curve = point.getCurve();
        WnafPrecompCallback callback = new WnafPrecompCallback();
        callback.width = width;
        callback.point = point;
        callback.curve = curve;
        // Uses the same "bc_wnaf" key as configureBasepoint, so both work on the same stored
        // precomputation for this point.
        return (WNafPreCompInfo) curve.precompute(point, "bc_wnaf", callback);
    }

    // Folds a 10-word product back into 5 words modulo the 160-bit prime.
    public static void reduceP160(int[] xx, int[] z) {
        // Each high word xx[5 + i] has weight 2^(160 + 32i). It folds back as 21389 times itself
        // at word i plus once at word i + 1, because 2^160 is congruent to 2^32 + 21389.
        long x5 = xx[5] & 0xffffffffL;
        long c0 = 21389L * x5 + (xx[0] & 0xffffffffL);
        int z0 = z[0] = (int) c0;
        long x6 = xx[6] & 0xffffffffL;
        long c1 = 21389L * x6 + x5 + (xx[1] & 0xffffffffL) + (c0 >>> 32);
        int z1 = z[1] = (int) c1;
        long x7 = xx[7] & 0xffffffffL;
        long c2 = 21389L * x7 + x6 + (xx[2] & 0xffffffffL) + (c1 >>> 32);
        int z2 = z[2] = (int) c2;
        long x8 = xx[8] & 0xffffffffL;
        long c3 = 21389L * x8 + x7 + (xx[3] & 0xffffffffL) + (c2 >>> 32);
        int z3 = z[3] = (int) c3;
        long x9 = xx[9] & 0xffffffffL;
        long c4 = 21389L * x9 + x8 + (xx[4] & 0xffffffffL) + (c3 >>> 32);
        z[4] = (int) c4;
        // The carry out of word 4, plus x9 (whose "+1" part falls at word 5), is still worth 2^160
        // per unit. It is folded again the same way, split into low and high 32-bit halves.
        long overflow = (c4 >>> 32) + x9;
        long overflowLow = overflow & 0xffffffffL;
        long d0 = 21389L * overflowLow + (z0 & 0xffffffffL);
        z[0] = (int) d0;
        long overflowHigh = overflow >>> 32;
        long d1 = 21389L * overflowHigh + overflowLow + (z1 & 0xffffffffL) + (d0 >>> 32);
        z[1] = (int) d1;
        long d2 = overflowHigh + (z2 & 0xffffffffL) + (d1 >>> 32);
        z[2] = (int) d2;
        long d3 = (d2 >>> 32) + (z3 & 0xffffffffL);
        z[3] = (int) d3;
        // The result is now below 2^160 plus a small excess. The final 21389 step runs only on a
        // carry out of word 4, or when the top word is all ones and z is at least
        // reductionWordsLow. That leaves z fully reduced.
        if ((d3 >>> 32 == 0L ? 0 : Nat.incAt(5, z, 4)) == 0
                && (z[4] != -1 || !Nat160.gte(z, reductionWordsLow))) {
            return;
        }
        Nat.add33To(5, 21389, z);
    }

    // Folds a 9-word product back into 5 words of the 283-bit binary field.
    public static void reduceT283(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        long x8 = xx[8];
        // Computed first because x8's high bits land in word 4, and the bits of word 4 above bit
        // 27 must then be folded into z[0].
        long folded = x4 ^ (x8 >>> 27 ^ x8 >>> 22 ^ x8 >>> 20 ^ x8 >>> 15);
        long top = folded >>> 27;
        // The top bits fold in at shifts 0, 5, 7 and 12. This is the same pattern as the
        // 37/42/44/49 left shifts for whole words, less 37.
        z[0] = x0 ^ (x5 << 37 ^ x5 << 42 ^ x5 << 44 ^ x5 << 49) ^ top ^ top << 5 ^ top << 7 ^ top << 12;
        z[1] = x1 ^ (x6 << 37 ^ x6 << 42 ^ x6 << 44 ^ x6 << 49) ^ (x5 >>> 27 ^ x5 >>> 22 ^ x5 >>> 20 ^ x5 >>> 15);
        z[2] = x2 ^ (x7 << 37 ^ x7 << 42 ^ x7 << 44 ^ x7 << 49) ^ (x6 >>> 27 ^ x6 >>> 22 ^ x6 >>> 20 ^ x6 >>> 15);
        z[3] = x3 ^ (x8 << 37 ^ x8 << 42 ^ x8 << 44 ^ x8 << 49) ^ (x7 >>> 27 ^ x7 >>> 22 ^ x7 >>> 20 ^ x7 >>> 15);
        // Word 4 keeps only 27 bits: 4 × 64 + 27 = 283.
        z[4] = folded & 0x7ffffffL;
    }

    public static void reduce32P160(int x, int[] z) {
        if (x != 0) {
            long xx = x & 0xffffffffL;
            // Folds one extra word of weight 2^160: x·21389 goes into word 0 and x into word 1.
            // Carries continue upward, and on a carry out of word 4 the fold is applied once more.
            long c0 = 21389L * xx + (z[0] & 0xffffffffL);
            z[0] = (int) c0;
            long c1 = xx + (z[1] & 0xffffffffL) + (c0 >>> 32);
            z[1] = (int) c1;
            long c2 = (c1 >>> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) c2;
            if ((c2 >>> 32 != 0L ? Nat.incAt(5, z, 3) : 0) != 0) {
                Nat.add33To(5, 21389, z);
                return;
            }
        }
        // Runs even when x is 0, so z leaves below the modulus.
        if (z[4] != -1 || !Nat160.gte(z, reductionWordsLow)) {
            return;
        }
        Nat.add33To(5, 21389, z);
    }

    public static final void applyCollectionItemInfo(AccessibilityNodeInfoCompat builder, UiNode node) {
        NodeConfig config = node.getConfig();
        PropertyKey itemInfoKey = NodeProperties.collectionItemInfo;
        Object itemInfo = config.properties.get(itemInfoKey);
        Object fallback = null;
        // Item info is computed only when the node sets none, its parent is a selectable group,
        // any collection size is non-negative, and the node itself carries a selected state.
        if ((itemInfo == null ? null : itemInfo) == null) {
            UiNode parent = node.getParent();
            if (parent != null) {
                NodeConfig parentConfig = parent.getConfig();
                PropertyKey groupKey = NodeProperties.selectableGroup;
                Object group = parentConfig.properties.get(groupKey);
                if ((group == null ? null : group) != null) {
                    NodeConfig collectionConfig = parent.getConfig();
                    PropertyKey collectionKey = NodeProperties.collectionInfo;
                    Object collection = collectionConfig.properties.get(collectionKey);
                    CollectionSize size = (CollectionSize) (collection != null ? collection : fallback);
                    if (size == null || size.rowCount >= 0 && size.columnCount >= 0) {
                        NodeConfig nodeConfig = node.getConfig();
                        PropertyKey selectedKey = NodeProperties.selected;
                        if (nodeConfig.properties.contains(selectedKey)) {
                            ArrayList selectableChildren = new ArrayList<>();
                            List children = UiNode.childrenOf(4, parent);
                            int count = children.size();
                            int before = 0;
                            for (int index = 0; index < count; index++) {
                                UiNode child = (UiNode) children.get(index);
                                NodeConfig childConfig = child.getConfig();
                                PropertyKey childSelectedKey = NodeProperties.selected;
                                if (childConfig.properties.contains(childSelectedKey)) {
                                    selectableChildren.add(child);
                                    // The index is the count of selectable siblings placed before
                                    // this node, so siblings without a selected state do not
                                    // count.
                                    if (child.layoutNode.getPlaceOrder() < node.layoutNode.getPlaceOrder()) {
                                        before++;
                                    }
                                }
                            }
                            if (!selectableChildren.isEmpty()) {
                                // A horizontal layout puts every item in row 0 and uses the index
                                // as its column. Otherwise items go in column 0 with the index as
                                // row.
                                boolean horizontal = isOrientationUniform(selectableChildren);
                                int rowIndex = horizontal ? 0 : before;
                                int columnIndex = horizontal ? before : 0;
                                NodeConfig selectedConfig = node.getConfig();
                                PropertyKey valueKey = NodeProperties.selected;
                                Object selected = selectedConfig.properties.get(valueKey);
                                AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                                        1, columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                                builder.unwrap().setCollectionItemInfo(info);
                            }
                        }
                    }
                }
            }
            return;
        }
        Failures.raise();
    }

    public static void squareP160(int[] x, int[] z) {
        int[] tt = new int[10];
        Nat160.square(x, tt);
        reduceP160(tt, z);
    }

    public static void squareT283(long[] x, long[] z) {
        long[] tt = new long[9];
        squareWide(x, tt);
        reduceT283(tt, z);
    }

    public static void squareNP160(int n, int[] x, int[] z) {
        int[] tt = new int[10];
        Nat160.square(x, tt);
        // Squares n times in total. n of 0 or less still squares once.
        while (true) {
            reduceP160(tt, z);
            if (--n <= 0) {
                return;
            }
            Nat160.square(z, tt);
        }
    }

    public static void squareNT283(long[] x, long[] z, int n) {
        long[] tt = new long[9];
        squareWide(x, tt);
        while (true) {
            reduceT283(tt, z);
            if (--n <= 0) {
                return;
            }
            squareWide(z, tt);
        }
    }

    public static String optNonEmptyString(JSONObject object, String key) throws JSONException {
        if (!object.isNull(key)) {
            String string = object.getString(key);
            if (string.length() != 0) {
                return string;
            }
        }
        return null;
    }

    public static void subtractP160(int[] x, int[] y, int[] z) {
        // On a borrow, the 5-word result is x - y + 2^160. Removing 2^32 + 21389 gives x - y +
        // modulus.
        if (Nat160.sub(x, y, z) != 0) {
            Nat.sub33From(5, 21389, z);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                // At the exact size, the drawable's own bitmap is returned rather than a copy, so
                // callers share it with the drawable.
                if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                    return bitmapDrawable.getBitmap();
                }
                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
            Checks.invalidArgument("bitmap is null");
            return null;
        }
        // setBounds changes the drawable itself. The old bounds are restored after drawing so
        // other users of it are unaffected.
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    public static final byte[] toFixedBytes(int width, BigInteger k) {
        byte[] bytes = k.toByteArray();
        // toByteArray adds a leading zero byte when the top bit is set; that byte is dropped here.
        // For example, 255 in width 2 becomes [0x00, 0xFF]. Zero still yields one byte, so width
        // must be at least 1.
        if (bytes.length != 0 && bytes[0] == 0 && bytes.length > 1) {
            bytes = Arrays2.copyOfRange(1, bytes.length, bytes);
        }

        if (bytes.length > width) {
            StringBuilder message = new StringBuilder("BigInteger does not fit in ");
            message.append(width);
            message.append(" bytes (was ");
            message.append(bytes.length);
            message.append(')');
            CharSequence text = message.toString();
            throw new IllegalArgumentException(text.toString());
        } else {
            if (bytes.length != width) {
                byte[] padded = new byte[width];
                System.arraycopy(bytes, 0, padded, width - bytes.length, bytes.length);
                bytes = padded;
            }

            return Arrays2.convertBytes(bytes);
        }
    }

    public static final void setTraceCounter(String workLabel, long matchedPatterns) {
        // Trace.setCounter exists only from API 29. On older releases this does nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(workLabel, matchedPatterns);
        }

    }

    public static final boolean addSuppressedOnFailure(Throwable e, Function0 yx) {
        List suppressedList;
        try {
            Integer androidVersion = PlatformVersion.major;
            Throwable failure = null;
            // Throwable.getSuppressed exists on Android only from API 19, so older releases go
            // through reflection. A null version takes the direct call.
            if (androidVersion != null && androidVersion < 19) {
                Method getSuppressed = SuppressedReflection.getSuppressedMethod;
                if (getSuppressed != null) {
                    Object suppressedArray = getSuppressed.invoke(e);
                    if (suppressedArray != null) {
                        suppressedList = Arrays.asList((Throwable[]) suppressedArray);
                        suppressedList.getClass();
                    } else {
                        suppressedList = CollectionsKt.emptyList();
                    }
                } else {
                    suppressedList = CollectionsKt.emptyList();
                }
            } else {
                Throwable[] suppressed = e.getSuppressed();
                suppressed.getClass();
                suppressedList = Arrays.asList((Throwable[]) suppressed);
                suppressedList.getClass();
            }

            int v = suppressedList.size();
            boolean reported = false;

            // If e already carries a CheckFailedException, the check is not run again and nothing
            // new is attached.
            for (int i = 0; i < v; i++) {
                Throwable item = (Throwable) suppressedList.get(i);
                if (item instanceof CheckFailedException) {
                    return false;
                }
            }

            try {
                CheckResult result = (CheckResult) yx.invoke();
                if (result != null) {
                    List items = result.items;
                    if (result.passed) {
                        int count = items.size();
                        for (int i = 0; i < count; i++) {
                            ((CheckItem) items.get(i)).getClass();
                        }
                    } else if (!items.isEmpty()) {
                        reported = true;
                    }
                }

                if (reported) {
                    failure = new CheckFailedException(Objects.requireNonNull(result));
                }
            } catch (Throwable thrown) {
                // A throwing check is attached to e as suppressed, but the method then returns
                // false.
                failure = thrown;
            }

            if (failure != null) {
                ExceptionsKt.addSuppressed(e, failure);
            }

            return reported;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void twiceP160(int[] x, int[] z) {
        // A bit shifted out of word 4, or a result at least the modulus, needs the 21389 fold
        // once.
        if (Nat.shiftUpBit(5, x, 0, z) == 0 && (z[4] != -1 || !Nat160.gte(z, reductionWordsLow))) {
            return;
        }
        Nat.add33To(5, 21389, z);
    }

    public static final void labeledButton(int labelId, int changed, Composer composer, Function0 onClick, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1541726279);
        // Compose dirty bits take 3 bits per parameter: 4/2 for enabled, 32/16 for onClick,
        // 256/128 for labelId (changed or same). enabled's state is taken from the caller when
        // (changed & 6) is non-zero.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changedBoolean(enabled) ? 4 : 2) | changed : changed)
                | (composerImpl.changedInstance(onClick) ? 32 : 16) | (composerImpl.changedInt(labelId) ? 256 : 128);
        // Skips only when every parameter is reported unchanged and bit 0 does not force
        // execution.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            EmptySlot marker = ComposerDefaults.EMPTY;
            long borderColor;
            if (enabled) {
                composerImpl.startReplaceGroup(-812572118);
                borderColor = ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).primary;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-812516876);
                // Same 0.38 factor as alphaRatio.
                borderColor = ColorUtils.withAlpha(0.38F, ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).onSurface);
                composerImpl.endGroup(false);
            }
            StyleDefaults defaults = ButtonStyles.defaults;
            ButtonColorSet colors = ButtonStyles.colors(((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).primary, composerImpl);
            BorderSpec border = createBorderStroke(2.0F, borderColor);
            Modifier modifier = Sizes.FILL_WIDTH;
            Buttons.outlinedButton(onClick, modifier, enabled, null, colors, border, null,
                    ComposableLambdaKt.rememberComposableLambda(-1802794731, new LabelText((byte) 0, labelId), composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x30000030 | dirty << 6 & 0x380);
        } else {
            composerImpl.skipToGroupEnd();
        }
        TextFieldSession scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.listener = new LabeledButtonRestart(labelId, changed, onClick, enabled);
        }
    }

    public static final BorderSpec createBorderStroke(float width, long color) {
        return new BorderSpec(width, new SolidFill(color));
    }

    public static final StringListHolder createStringList(String text) {
        return new StringListHolder(CollectionsKt.listOf(text));
    }

    public static final DensityValues createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new DensityValues(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null ? new LinearScaleConverter(fontScale) : converter);
    }

    // Button that opens a confirmation dialog; confirming runs onConfirm.
    public static final void buttonWithConfirmation(boolean enabled, Function0 onConfirm, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-343540416);
        int dirty = (composerImpl.changedBoolean(enabled) ? 4 : 2) | changed | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptySlot marker = ComposerDefaults.EMPTY;
            // Remembered values are matched by call order. The two rememberedValue calls here and
            // the one in the dialog branch must keep their order across recompositions.
            Object remembered = composerImpl.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            Settable showDialog = (Settable) remembered;
            StyleDefaults defaults = ButtonStyles.defaults;
            CompositionKey colorSchemeKey = ThemeLocals.colorScheme;
            ButtonColorSet colors = ButtonStyles.colors(((ColorScheme) composerImpl.consume(colorSchemeKey)).accent, composerImpl);
            BorderSpec border = createBorderStroke(2.0F, ((ColorScheme) composerImpl.consume(colorSchemeKey)).accent);
            Modifier modifier = Sizes.FILL_WIDTH;
            Object openAction = composerImpl.rememberedValue();
            if (openAction == empty) {
                openAction = new StateToggle(showDialog, (byte) 12);
                composerImpl.updateRememberedValue(openAction);
            }
            Buttons.outlinedButton((Function0) openAction, modifier, enabled, null, colors, border, null,
                    ButtonContents.buttonLabel, composerImpl, 0x30000036 | dirty << 6 & 0x380);
            if ((Boolean) showDialog.getValue()) {
                composerImpl.startReplaceGroup(495066111);
                Object dismissAction = composerImpl.rememberedValue();
                Settable dialogState = showDialog;
                if (dismissAction == empty) {
                    dismissAction = new StateToggle(dialogState, (byte) 13);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                Dialogs.alertDialog((Function0) dismissAction,
                        ComposableLambdaKt.rememberComposableLambda(2067434573, new ConfirmAction(onConfirm, dialogState), composerImpl), null,
                        ComposableLambdaKt.rememberComposableLambda(1360837967, new DismissAction(dialogState, (byte) 2), composerImpl),
                        ButtonContents.dialogTitle, ButtonContents.dialogText, null, 0L, 0L, 0L, 0L, null, composerImpl,
                        1772598, 16276);
                composerImpl.endGroup(false);
            } else {
                // An empty group with its own key keeps the group structure distinct from the
                // dialog branch.
                composerImpl.startReplaceGroup(495837794);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        TextFieldSession scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Reruns this function with the same arguments when state read inside it changes.
            scope.listener = new ButtonRestart(enabled, onConfirm, changed, (byte) 1);
        }
    }

    public static void addExtT283(long[] xx, long[] yy, long[] zz) {
        zz[0] = xx[0] ^ yy[0];
        zz[1] = xx[1] ^ yy[1];
        zz[2] = xx[2] ^ yy[2];
        zz[3] = xx[3] ^ yy[3];
        zz[4] = xx[4] ^ yy[4];
        zz[5] = xx[5] ^ yy[5];
        zz[6] = xx[6] ^ yy[6];
        zz[7] = xx[7] ^ yy[7];
        zz[8] = xx[8] ^ yy[8];
    }

    public static final Object awaitAllDeferred(ArrayList list, Continuation continuation) {
        // An empty list returns an empty result at once, without suspending.
        if (list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        int i = 0;
        Deferred[] deferreds = (Deferred[]) list.toArray(new Deferred[0]);
        AwaitAllState state = new AwaitAllState(deferreds);
        CancellableCont cont = new CancellableCont(1, IntrinsicsKt.intercepted(continuation));
        cont.initCancellability();
        int length = deferreds.length;
        AwaitNode[] nodes = new AwaitNode[length];
        for (int index = 0; index < length; index++) {
            Deferred deferred = deferreds[index];
            ((Job) deferred).start();
            AwaitNode node = new AwaitNode(state, cont);
            node.handle = deferred.invokeOnCompletion(false, true, node);
            nodes[index] = node;
        }
        DisposeHandlers handlers = new DisposeHandlers(nodes);
        // The shared handlers object is published to every node only after all completion handlers
        // are registered.
        for (; i < length; i++) {
            AwaitNode node = nodes[i];
            UnsafeAccess.unsafe.putObjectVolatile(node, AwaitNode.handlersOffset, handlers);
        }
        // If all deferreds completed during registration, the handles are disposed now. Otherwise
        // they are disposed if the continuation is cancelled.
        if (!(cont.getState() instanceof NotCompleted)) {
            handlers.disposeAll();
        } else {
            cont.invokeOnCancellation(handlers);
        }
        return cont.getResult();
    }

    public static final Modifier then$suspendImpl(Modifier dz, ElementSpec taskRunner) {
        return dz.then(new SpecElement(taskRunner));
    }

    // True when the summed x distances between neighbouring centers exceed the summed y distances.
    public static final boolean isOrientationUniform(ArrayList list) {
        if (list.size() >= 2) {
            List deltas;
            if (list.size() <= 1) {
                deltas = CollectionsKt.emptyList();
            } else {
                ArrayList offsets = new ArrayList<>();
                Object previous = list.get(0);
                int last = list.size() - 1;
                int index = 0;
                while (index < last) {
                    index++;
                    Object current = list.get(index);
                    UiNode node = (UiNode) current;
                    UiNode previousNode = (UiNode) previous;
                    float dx = Math.abs(Float.intBitsToFloat((int) (previousNode.getBounds().getCenter() >> 32))
                            - Float.intBitsToFloat((int) (node.getBounds().getCenter() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (previousNode.getBounds().getCenter() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (node.getBounds().getCenter() & 0xffffffffL)));
                    // Packs |dx| into the high 32 bits and |dy| into the low 32 bits as raw float
                    // bits, matching how getCenter packs x and y.
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    offsets.add(new PackedOffset(packed));
                    previous = current;
                }
                deltas = offsets;
            }
            long total;
            if (deltas.size() == 1) {
                total = ((PackedOffset) CollectionsKt.first(deltas)).packed;
            } else {
                if (deltas.isEmpty()) {
                    Checks.unsupported("Empty collection can't be reduced.");
                }
                Object accumulator = CollectionsKt.first(deltas);
                int lastIndex = deltas.size() - 1;
                if (1 <= lastIndex) {
                    int index = 1;
                    while (true) {
                        long delta = ((PackedOffset) deltas.get(index)).packed;
                        long sum = PackedOffset.plus(((PackedOffset) accumulator).packed, delta);
                        accumulator = new PackedOffset(sum);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                total = ((PackedOffset) accumulator).packed;
            }
            float totalX = Float.intBitsToFloat((int) (total >> 32));
            // A tie counts as vertical. Lists with fewer than two items count as horizontal.
            if (!(Float.intBitsToFloat((int) (total & 0xffffffffL)) < totalX)) {
                return false;
            }
        }
        return true;
    }

    public static void checkRadix(int radix) {
        // Radix 2..36 matches the digits 0-9 plus a-z.
        if (2 <= radix && radix < 37) {
            return;
        }
        Checks.outOfRange("radix " + radix + " was not in valid range ", new IntRange(2, 36));
    }

    public static void configureBasepoint(ECPoint point) {
        ECCurve curve = point.getCurve();
        if (curve == null) {
            return;
        }
        BigInteger order = curve.getOrder();
        // Without a group order, the field size + 1 stands in as the scalar length. For 160 bits
        // this gives min(16, 5 + 3) = 8.
        int width = Math.min(16, windowSize(order == null ? curve.getFieldSize() + 1 : order.bitLength(), 16, wnafWindowSizes) + 3);
        curve.precompute(point, "bc_wnaf", new WnafConfigCallback(width));
    }

    public static final boolean containsPoint(Bounds uq, float x, float y) {
        // Edges count as inside.
        boolean inside = uq.left <= x && x <= uq.right && uq.top <= y && y <= uq.bottom;
        return inside;
    }

    public static final boolean charsEqualIgnoreCase(char a, char b, boolean ignoreCase) {
        // The second comparison catches characters whose uppercase forms differ but whose
        // lowercase forms after uppercasing agree.
        return a == b ? true : (!ignoreCase ? false : Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(Character.toUpperCase(a)) == Character.toLowerCase(Character.toUpperCase(b)));
    }

    public static final byte[] sha512Expand(byte[] seed) {
        byte[] result;
        try {
            byte[] output = new byte[256];

            // Output block i is SHA-512(seed || i), written at byte i·64. Four blocks fill 256
            // bytes.
            for (int i = 0; i < 4; ++i) {
                MessageDigest digest = MessageDigest.getInstance("SHA-512");
                digest.update(seed);
                digest.update((byte) i);
                System.arraycopy(digest.digest(), 0, output, i << 6, 64);
            }

            result = output;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return result;
    }

    public static final Modifier conditionalModifier(Modifier dz, boolean predicate, SourceKind sourceKind) {
        return dz.then(predicate ? new ConditionalElement(sourceKind) : Modifier.Companion);
    }

    // Width-w non-adjacent form of k, least significant digit first.
    public static byte[] toNafDigits(int width, BigInteger k) {
        if (width == 2) {
            if (k.signum() != 0) {
                // The non-adjacent form of k has a nonzero digit exactly where the bits of 3k and
                // k differ. For example, k = 7: 3k = 21 = 10101b and 21 ^ 7 = 10010b, giving
                // digits [-1, 0, 0, 1], which is -1 + 8 = 7.
                BigInteger threeK = k.shiftLeft(1).add(k);
                int bitLength = threeK.bitLength();
                int digitCount = bitLength - 1;
                byte[] digits = new byte[digitCount];
                BigInteger diff = threeK.xor(k);
                for (int i = 1; i < digitCount; i++) {
                    if (diff.testBit(i)) {
                        // The digit is -1 where k's own bit is set. The following position is
                        // skipped because a nonzero digit is always followed by a zero.
                        digits[i - 1] = (byte) (k.testBit(i) ? -1 : 1);
                        i++;
                    }
                }
                // The top bit of 3k always gives a final digit of +1 at index bitLength - 2.
                digits[bitLength - 2] = 1;
                return digits;
            }
        } else {
            if (width < 2 || width > 8) {
                Checks.invalidArgument("'width' must be in the range [2, 8]");
                return null;
            }

            if (k.signum() != 0) {
                // One more digit than k has bits, because a carry can push a final digit past k's
                // top bit. The result is trimmed to the digits actually written.
                int capacity = k.bitLength() + 1;
                byte[] digits = new byte[capacity];
                int pow2 = 1 << width;
                int mask = pow2 - 1;
                int sign = pow2 >>> 1;
                int pos = 0;
                int length = 0;
                boolean carry = false;

                while (pos <= k.bitLength()) {
                    if (k.testBit(pos) == carry) {
                        pos++;
                        continue;
                    }

                    // k is shifted down so the current digit is taken from its low bits. After the
                    // first digit, pos counts from one past the previous digit's bit, hence the
                    // decrement below.
                    k = k.shiftRight(pos);
                    int digit = k.intValue() & mask;
                    if (carry) {
                        digit++;
                    }

                    if ((digit & sign) != 0) {
                        carry = true;
                    } else {
                        carry = false;
                    }

                    if (carry) {
                        digit -= pow2;
                    }

                    if (length > 0) {
                        pos--;
                    }

                    int index = length + pos;
                    length = index + 1;
                    digits[index] = (byte) digit;
                    // Each digit is odd and within ±2^(width-1). The next width - 1 positions are
                    // zero, so the scan resumes width bits on. With k = 7 and width 3, this also
                    // yields [-1, 0, 0, 1].
                    pos = width;
                }

                if (capacity > length) {
                    byte[] trimmed = new byte[length];
                    System.arraycopy(digits, 0, trimmed, 0, length);
                    return trimmed;
                }

                return digits;
            }

        }

        return emptyBytes;
    }

    public static final String[] toStringArray(StringSource exception) {
        StringListHolder holder = (StringListHolder) exception;
        return (String[]) ((Collection) holder.values).toArray(new String[0]);
    }

    public static final Object getResultValue(StateSource vx) {
        Object value;
        ResultHolder holder;
        Object state = vx.currentValue();
        if (state instanceof ResultHolder) {
            holder = (ResultHolder) state;
        } else {
            holder = null;
        }

        if (holder != null) {
            value = holder.value;
        } else {
            value = null;
        }

        return value;
    }

    public static int nafWeight(BigInteger k) {
        if (k.signum() == 0) {
            return 0;
        }
        // This is the count of nonzero NAF digits. For example, k = 7 gives 21 ^ 7 = 10010b, so 2.
        return k.shiftLeft(1).add(k).xor(k).bitCount();
    }

    public static int windowSize(int bits, int maxWidth, int[] thresholds) {
        int width;
        // Width is 2 plus the number of thresholds at or below bits, clamped to [2, maxWidth]. For
        // example, 160 bits passes 13, 41 and 121, so the width is 5.
        for (width = 0; width < thresholds.length && bits >= thresholds[width]; width++) {}
        return Math.max(2, Math.min(maxWidth, width + 2));
    }

    // Splits five 64-bit words into 57-bit limbs.
    public static void reduceFieldLongs(long[] input, long[] output) {
        long x0 = input[0];
        long x1 = input[1];
        long x2 = input[2];
        long x3 = input[3];
        long x4 = input[4];
        // Limb boundaries fall at bits 57, 114, 171 and 228. The last limb holds the remaining 283
        // - 228 = 55 bits, so it needs no mask.
        output[0] = 144115188075855871L & x0;
        output[1] = 144115188075855871L & (x0 >>> 57 ^ x1 << 7);
        output[2] = 144115188075855871L & (x1 >>> 50 ^ x2 << 14);
        output[3] = 144115188075855871L & (x2 >>> 43 ^ x3 << 21);
        output[4] = x3 >>> 36 ^ x4 << 28;
    }

    // Carry-less 283-bit product into 10 words, Karatsuba-style over 57-bit limbs.
    public static void multiplyWide(long[] x, long[] y, long[] zz) {
        long[] xLimbs = new long[5];
        long[] yLimbs = new long[5];
        reduceFieldLongs(x, xLimbs);
        reduceFieldLongs(y, yLimbs);
        // Thirteen 2-word products: five diagonal ones and eight from XOR-ed limb sums. zz serves
        // as multiplyWord's lookup table until the final assignments. x and y are split into limbs
        // before that, so their values are captured first.
        long[] products = new long[26];
        multiplyWord(zz, xLimbs[0], yLimbs[0], products, 0);
        multiplyWord(zz, xLimbs[1], yLimbs[1], products, 2);
        multiplyWord(zz, xLimbs[2], yLimbs[2], products, 4);
        multiplyWord(zz, xLimbs[3], yLimbs[3], products, 6);
        multiplyWord(zz, xLimbs[4], yLimbs[4], products, 8);
        long a0 = xLimbs[0];
        long a01 = a0 ^ xLimbs[1];
        long b0 = yLimbs[0];
        long b01 = b0 ^ yLimbs[1];
        long a2 = xLimbs[2];
        long a02 = a0 ^ a2;
        long b2 = yLimbs[2];
        long b02 = b0 ^ b2;
        long a4 = xLimbs[4];
        long a24 = a2 ^ a4;
        long b4 = yLimbs[4];
        long b24 = b2 ^ b4;
        long a3 = xLimbs[3];
        long a34 = a3 ^ a4;
        long b3 = yLimbs[3];
        long b34 = b3 ^ b4;
        multiplyWord(zz, a02 ^ a3, b02 ^ b3, products, 18);
        multiplyWord(zz, a24 ^ xLimbs[1], b24 ^ yLimbs[1], products, 20);
        long a0134 = a01 ^ a34;
        long b0134 = b01 ^ b34;
        long a01234 = a0134 ^ xLimbs[2];
        long b01234 = yLimbs[2] ^ b0134;
        multiplyWord(zz, a0134, b0134, products, 22);
        multiplyWord(zz, a01234, b01234, products, 24);
        multiplyWord(zz, a01, b01, products, 10);
        multiplyWord(zz, a02, b02, products, 12);
        multiplyWord(zz, a24, b24, products, 14);
        multiplyWord(zz, a34, b34, products, 16);
        // Recombines the 57-bit-spaced partial sums z0..z9. Nothing may be written to zz before
        // the last multiplyWord call, since zz is its scratch table.
        long z0 = zz[0] = products[0];
        long z9 = products[9];
        zz[9] = z9;
        long p0 = products[0];
        long p01 = products[1] ^ p0;
        long p012 = p01 ^ products[2];
        long z1 = p012 ^ products[10];
        zz[1] = z1;
        long p34 = products[3] ^ products[4];
        long z2 = p012 ^ (p34 ^ (products[11] ^ products[12]));
        zz[2] = z2;
        long p56 = products[5] ^ products[6];
        long p8 = products[8];
        long low = p01 ^ p34 ^ p56 ^ p8;
        long p1314 = products[13] ^ products[14];
        long p18 = products[18];
        long p22 = products[22];
        long p24 = products[24];
        long z3 = low ^ p1314 ^ (p18 ^ p22 ^ p24);
        zz[3] = z3;
        long p78 = products[7] ^ p8;
        long p9 = products[9];
        long p789 = p78 ^ p9;
        long z8 = p789 ^ products[17];
        zz[8] = z8;
        long z7 = p789 ^ p56 ^ (products[15] ^ products[16]);
        zz[7] = z7;
        long p1920 = products[19] ^ products[20];
        long p25 = products[25];
        long p23 = products[23];
        long shared = p1920 ^ (p25 ^ p24);
        long z4 = shared ^ (p18 ^ p23) ^ (z7 ^ z1);
        zz[4] = z4;
        long p21 = products[21];
        long z5 = shared ^ (z2 ^ z8) ^ (p21 ^ p22);
        zz[5] = z5;
        long z6 = low ^ p0 ^ p9 ^ p1314 ^ p21 ^ p23 ^ p25;
        zz[6] = z6;
        // Limb i starts at bit 57i. For example, z1 starts at bit 57, so its low 7 bits go to the
        // top of word 0 and the rest shift down by 7 into word 1.
        zz[0] = z0 ^ z1 << 57;
        zz[1] = z1 >>> 7 ^ z2 << 50;
        zz[2] = z2 >>> 14 ^ z3 << 43;
        zz[3] = z3 >>> 21 ^ z4 << 36;
        zz[4] = z4 >>> 28 ^ z5 << 29;
        zz[5] = z5 >>> 35 ^ z6 << 22;
        zz[6] = z6 >>> 42 ^ z7 << 15;
        zz[7] = z7 >>> 49 ^ z8 << 8;
        zz[8] = z8 >>> 56 ^ z9 << 1;
        zz[9] = z9 >>> 63;
    }

    // Carry-less product of two 57-bit limbs into out[offset..offset + 1], using table as scratch.
    public static void multiplyWord(long[] table, long x, long y, long[] out, int offset) {
        // table[i] is the carry-less product i·y for i in 0..7. table[0] is left as whatever the
        // caller's array holds in word 0.
        table[1] = y;
        long y3 = table[3] = (table[2] = y << 1) ^ y;
        table[5] = (table[4] = y << 2) ^ y;
        table[7] = (table[6] = y3 << 1) ^ y;
        long low = table[(int) x & 7];
        long high = 0L;
        // After the low 3 bits, x is consumed in 9-bit chunks at shifts 48, 39, 30, 21, 12 and 3,
        // covering bits 3..56. Each chunk uses three 3-bit lookups. The bits pushed past 64 are
        // collected in high via the unsigned shift by 64 - shift.
        int shift = 48;
        do {
            int bits = (int) (x >>> shift);
            long part = table[bits & 7] ^ table[bits >>> 3 & 7] << 3 ^ table[bits >>> 6 & 7] << 6;
            low ^= part << shift;
            high ^= part >>> -shift;
            shift -= 9;
        } while (shift > 0);
        out[offset] = 0x1ffffffffffffffL & low;
        // y << 7 >> 63 is all ones only when bit 56 of y is set. Together with the x mask, this
        // puts back bits of y's top bit that a table entry shifted past bit 63. The 114-bit result
        // is split at bit 57.
        out[offset + 1] = low >>> 57 ^ (high ^ (x & 0x100804020100800L & y << 7 >> 63) >>> 8) << 7;
    }

    public static void squareWide(long[] x, long[] zz) {
        // Squaring over GF(2) spreads each bit to twice its index. Word 4 of a 283-bit input holds
        // at most 27 bits, so expanding its low 32 bits into word 8 is enough.
        Interleave.expand64To128(x, 0, 4, zz, 0);
        zz[8] = Interleave.expand32to64((int) x[4]);
    }

    public static boolean isWhitespaceChar(char c) {
        // isWhitespace excludes non-breaking spaces, while isSpaceChar includes them; together
        // they cover both.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final Modifier withTag(Modifier dz, Object tag) {
        return dz.then(new TagElement(tag));
    }

    public final ECPoint multiply(ECPoint point, BigInteger k) {
        int signum = k.signum();
        // A zero scalar or the point at infinity gives infinity without calling multiplyPositive,
        // which therefore always receives k > 0. A negative k is handled by negating the result
        // for |k|.
        if (signum != 0 && !point.isInfinity()) {
            ECPoint result = multiplyPositive(point, k.abs());
            if (signum <= 0) {
                result = result.negate();
            }
            ECAlgorithms.validatePoint(result);
            return result;
        }
        return point.getCurve().getInfinity();
    }

    public abstract ECPoint multiplyPositive(ECPoint point, BigInteger k);

    /**
     * Throws any Throwable, checked ones included, without wrapping. The return type lets callers
     * write "throw rethrow(...)" so the statement ends the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
