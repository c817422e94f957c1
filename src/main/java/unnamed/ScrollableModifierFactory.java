/*
 * Composable factory that builds a scrollable modifier from a measure state, an enabled flag and
 * an overscroll effect. Within one replace group it reads the layout direction and the
 * orientation, then remembers three things: a delta lambda, a position holder that forwards
 * through the latest version of that lambda, and a bridge that joins the position to the state.
 * The bridge is passed to Scrollable.scrollable together with the orientation, the enabled check
 * and the reverse flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScrollableModifierFactory implements Function3 {
    public final MeasureState scrollState;
    public final boolean enabled;
    public final SourceKind overscrollEffect;

    public ScrollableModifierFactory(MeasureState measureState, boolean z, SourceKind sourceKind) {
        this.scrollState = measureState;
        this.enabled = z;
        this.overscrollEffect = sourceKind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureState measureState = this.scrollState;
        Settable orientationState = measureState.orientationState;
        ComposerImpl composer = (ComposerImpl) obj2;
        composer.startReplaceGroup(-2137546592);
        ScopeKey scopeKey = ComposerKeys.ROOT_KEY;
        boolean isRtl = composer.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl;
        // True for vertical orientation. For horizontal orientation it is true only in a
        // left-to-right layout, so horizontal in Rtl gives false.
        boolean reverseDirection = (Orientation) orientationState.getValue() == Orientation.Vertical || !isRtl;
        boolean changed = composer.changed(measureState);
        Object remembered = composer.rememberedValue();
        EmptySlot empty = ComposerDefaults.EMPTY;
        // Rebuilt when the state instance changes, or on first composition when the slot still
        // holds EMPTY.
        if (changed || remembered == empty) {
            remembered = new StateLambda(measureState, (byte) 19);
            composer.updateRememberedValue(remembered);
        }
        // rememberUpdatedState returns a state that always holds the latest lambda, so the
        // position holder created once below still reads current values.
        ReadableState updatedState = SnapshotStateKt.rememberUpdatedState((Function1) remembered, composer);
        Object rememberedPosition = composer.rememberedValue();
        // Created only on first composition with no key, because it reads the lambda through
        // updatedState.
        if (rememberedPosition == empty) {
            MutableStateHolder position = new MutableStateHolder(new ForwardingLambda(updatedState, (byte) 7));
            composer.updateRememberedValue(position);
            rememberedPosition = position;
        }
        ScrollPosition scrollPosition = (ScrollPosition) rememberedPosition;
        // The bridge is rebuilt when either the position holder or the state instance changed.
        boolean changed2 = composer.changed(scrollPosition) | composer.changed(measureState);
        Object rememberedBridge = composer.rememberedValue();
        if (changed2 || rememberedBridge == empty) {
            rememberedBridge = new ScrollPositionBridge(scrollPosition, measureState);
            composer.updateRememberedValue(rememberedBridge);
        }
        ScrollPositionBridge bridge = (ScrollPositionBridge) rememberedBridge;
        Modifier modifier = Scrollable.scrollable(Modifier.Companion, bridge, (Orientation) orientationState.getValue(),
                this.enabled && measureState.scrollDelta.value() != 0.0f, reverseDirection, this.overscrollEffect);
        // Closes the group opened at the start; the start and end calls must stay paired.
        composer.end(false);
        return modifier;
    }
}
