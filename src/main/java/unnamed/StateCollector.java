/*
 * Composable helper that remembers an animated value across recompositions. It keeps a state slot,
 * an AnimatedValue, a channel, a side effect that feeds the channel and a launched loop that
 * animates toward the target. Slots are read by position, so their order must stay fixed between
 * compositions.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public abstract class StateCollector {
    public static final int initialIndex;

    static {
        initialIndex = 0;
        Map specs = SpecRegistry.SPECS;
    }

    public static final ReadableState rememberAnimatedState(
            Object initialValue,
            DensityMarker density,
            Converter2 typeConverter,
            String label,
            Composer composer) {
        ScopeKey key = ComposerKeys.DEFAULT;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each nextSlot reads the next remembered value. EMPTY means first composition, so a new
        // object is created and stored with updateSlot.
        Object stateSlot = composerImpl.nextSlot();
        Composer.Companion.getClass();
        EmptySlot emptySlot = ComposerDefaults.EMPTY;
        if (stateSlot == emptySlot) {
            stateSlot = SnapshotStateKt.mutableStateOf(null);
            composerImpl.updateSlot(stateSlot);
        }
        ReadableState settable = (Settable) stateSlot;
        Object coreSlot = composerImpl.nextSlot();
        if (coreSlot == emptySlot) {
            coreSlot = new AnimatedValue(initialValue, density, null);
            composerImpl.updateSlot(coreSlot);
        }
        AnimatedValue animationCore = (AnimatedValue) coreSlot;
        ReadableState value = SnapshotStateKt.rememberUpdatedState(null, composerImpl);
        ReadableState snapshotBox =
                SnapshotStateKt.rememberUpdatedState(typeConverter, composerImpl);
        Object channelSlot = composerImpl.nextSlot();
        if (channelSlot == emptySlot) {
            // Capacity -1 is the kotlinx.coroutines conflated setting, so only the latest target
            // sent is kept.
            channelSlot = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
            composerImpl.updateSlot(channelSlot);
        }
        Channel channel = (Channel) channelSlot;
        // The non-short-circuit | makes both changed calls run every time. Each call consumes a
        // composer slot, and skipping one would shift every later slot.
        boolean changed = composerImpl.changed(channel) |
                composerImpl.changed(initialValue);
        Object effectSlot = composerImpl.nextSlot();
        // The side effect is rebuilt whenever the channel or initialValue changed, so it always
        // carries the newest value.
        if (changed || effectSlot == emptySlot) {
            effectSlot = new CacheLoader(channel, initialValue, (byte) 2);
            composerImpl.updateSlot(effectSlot);
        }
        EffectsKt.SideEffect((Function0) effectSlot, composerImpl);
        // Again, | keeps all four comparisons running. The loop is rebuilt if any input changed,
        // while LaunchedEffect, keyed on the channel, keeps running across recompositions as long
        // as the channel is the same.
        boolean changedInputs = composerImpl.changed(channel) |
                composerImpl.changed(animationCore) |
                composerImpl.changedInstance(snapshotBox) |
                composerImpl.changedInstance(value);
        Object loopSlot = composerImpl.nextSlot();
        if (changedInputs || loopSlot == emptySlot) {
            AnimateToTarget animateToTarget = new AnimateToTarget(
                    channel,
                    animationCore,
                    snapshotBox,
                    value,
                    null);
            composerImpl.updateSlot(animateToTarget);
            loopSlot = animateToTarget;
        }
        EffectsKt.LaunchedEffect(channel, (Function2) loopSlot, composerImpl);
        ReadableState current = (ReadableState) settable.getValue();
        // Returns the remembered state when one is set, otherwise the AnimatedValue's own value
        // state.
        return current == null ? animationCore.valueState : current;
    }
}
