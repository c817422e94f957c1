package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Stands in for the outlined argument check that ProviderUtils.checkAllNonNegative hands each value
 * to: a negative value is rejected. (In the BouncyCastle field-element files NatHelper means bcprov's
 * own field classes and is renamed there.) fromProvider reads a coroutine scope's job.
 * scaleFactor stands in for the MotionDurationScale lookup, as FloatFlowCollector calls it.
 * checkName/checkValue are OkHttp's Headers checks as HeadersFactory (= headersOf) calls them.
 */
public final class NatHelper {
    private NatHelper() {
    }

    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Compose's doAnimationFrameWithScale as animate()'s first frame calls it: the frame's block runs
     * on the scope (the stand-in computes no play time or value).
     */
    public static void doFrame(FrameScope scope, long frameTime, float durationScale, TimedAnimation animation, RunState state, kotlin.jvm.functions.Function1 block) {
        scope.lastFrameTime = frameTime;
        block.invoke(scope);
    }

    /** The job of a scope's context (CompositeAction 21), or null for a context without one. */
    public static Job fromProvider(CoroutineContext context) {
        return context.get(Job.Key);
    }

    /** The context's MotionDurationScale factor: animations run at normal speed here. */
    public static float scaleFactor(CoroutineContext context) {
        // The context is never read here; Compose takes the factor of the context's
        // MotionDurationScale and falls back to 1 only when it has none.
        return 1.0f;
    }

    /** OkHttp's header-name check: not empty, printable ASCII without space. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in header name: " + name);
            }
        }
    }

    /** OkHttp's header-value check: tab or printable ASCII. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                // The message never ends with the value; OkHttp appends it unless the header name
                // is a sensitive one.
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in " + name + " value");
            }
        }
    }

    /** A header added without checking its value (OkHttp's Headers.Builder.addLenient, internal to OkHttp). */
    public static void addHeader(okhttp3.Headers.Builder headers, String name, String value) {
        // addUnsafeNonAscii still checks the name, unlike addLenient, which checks neither.
        headers.addUnsafeNonAscii(name, value);
    }

    public static String nameAt(okhttp3.Headers headers, int index) {
        return headers.name(index);
    }

    public static String valueAt(okhttp3.Headers headers, int index) {
        return headers.value(index);
    }

    /** Compose's ceilToIntPx: the value rounded up to a whole pixel. */
    public static int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * Compose's finalConstraints for a text: the width is the text's own, within the given bounds;
     * bounds only count where the text wraps or is ellipsized (overflow 2, 4, 5). The height keeps
     * its maximum.
     */
    public static long finalConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        int minWidth = Constraints.minWidth(constraints);
        boolean widthMatters = softWrap || overflow == 2 || overflow == 4 || overflow == 5;
        int maxWidth = widthMatters && Constraints.maxWidth(constraints) != Integer.MAX_VALUE ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE;
        int width = minWidth == maxWidth ? maxWidth : Math.min(Math.max(ceilToInt(maxIntrinsicWidth), minWidth), maxWidth);
        return ConstraintFactory.create(0, width, 0, Constraints.maxHeight(constraints));
    }
}
