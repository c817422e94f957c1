package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for Compose's TextUnit packing (androidx.compose.ui.unit.TextUnitKt.pack): the unit
 * type in the high bits, the float value's bits in the low 32. Also kotlinx.serialization's
 * buildSerialDescriptor(name, kind, typeParameters, builder) as DispatchThunk kind 2 calls it; the
 * element builder is not run (no elements kept). frameClock is the context's MonotonicFrameClock.
 */
public final class LongByteWriter {
    private LongByteWriter() {
    }

    public static long packFloat(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static BuiltDescriptor buildDescriptor(String serialName, Object kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return new BuiltDescriptor(serialName, kind, typeParameters);
    }

    /** The context's MonotonicFrameClock, as FloatFlowCollector looks it up. */
    public static FrameClocks frameClock(kotlin.coroutines.CoroutineContext context) {
        return FrameClocks.of(context);
    }

    /** Compose's `keyEvent.key == Key(keyCode)`: the event's native key code. */
    public static boolean isKey(int keyCode, android.view.KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }
}
