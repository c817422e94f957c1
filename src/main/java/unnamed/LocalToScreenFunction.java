/*
 * Acts as a one-argument function reference with two behaviours, chosen by the constructor used.
 * The first maps a LocalPosition's float values to screen coordinates through a legacy input
 * node's cursor coordinates. The second adds a DecryptedTelephone to a CardBuilder. The names and
 * signatures passed to FunctionReferenceImpl describe the referenced function for the reference's
 * metadata; invoke dispatches only on type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocalToScreenFunction extends FunctionReferenceImpl implements Function1 {
    public final byte type;
    public final Object target;

    public LocalToScreenFunction(LegacyInputNode legacyInputNode) {
        super(1, SharedUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.type = (byte)0;
        this.target = legacyInputNode;
    }

    public LocalToScreenFunction(CardBuilder cardPatcher) {
        super(1, SharedUtils.class, "add", "applyPhones$add(Lio/prilerel/core/protoncontacts/CardPatcher;Lio/prilerel/core/protoncontacts/DecryptedPhone;)V", 0);
        this.type = (byte)1;
        this.target = cardPatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (i) {
            case 0:
                // The array is transformed in place; when the cursor coordinates are null or not
                // attached, it is left unchanged.
                float[] values = ((LocalPosition) obj).values;
                LayoutCoordinates screenCursor = (LayoutCoordinates) ((LegacyInputNode) target).cursorState.getValue();
                if (screenCursor != null) {
                    if (!screenCursor.isAttached()) {
                        screenCursor = null;
                    }
                    if (screenCursor != null) {
                        screenCursor.transformToScreen(values);
                    }
                }
                return unit;

            default:
                DecryptedTelephone valueWrapper = (DecryptedTelephone) obj;
                CardBuilder cardPatcher = (CardBuilder) target;
                // Throws NullPointerException for a null telephone before the builder is touched.
                valueWrapper.getClass();
                CardBuilder.addPhone(cardPatcher, valueWrapper);
                return unit;
        }
    }
}
