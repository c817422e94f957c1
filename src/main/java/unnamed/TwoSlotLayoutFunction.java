/*
 * Composable body that emits a layout node holding an optional leading slot, an optional trailing
 * slot and a box with the label. Each slot runs under its own text style and colour: headline
 * style for leading, body style for trailing and label style for the label. The outer node and the
 * box are each emitted by the same sequence: start the node, create or reuse it, then set measure
 * policy, locals, key hash and modifier, and later close it with endGroup(true), box first. When
 * the composer declines to execute, the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TwoSlotLayoutFunction implements Function2 {
    public final ComposableLambda trailingContent;
    public final ComposableLambda leadingContent;
    public final ComposableLambda labelContent;
    /**
     * Colours are kept as the packed long values ResultUnwrapper receives.
     */
    public final long trailingContentColor;
    public final long labelColor;
    public final long leadingContentColor;

    public TwoSlotLayoutFunction(ComposableLambda leadingContent, ComposableLambda trailingContent,
                                 long color, long leadingContentColor, long trailingContentColor,
                                 long labelColor, ComposableLambda labelContent) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.leadingContentColor = leadingContentColor;
        this.trailingContentColor = trailingContentColor;
        this.labelColor = labelColor;
        this.labelContent = labelContent;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        Composer currentComposer = (Composer)composer;
        int bits = ((Number)intFlags).intValue();
        // The low two bits of the flags decide shouldChange: flags of 2 give false with mask 0,
        // flags of 3 give true with mask 1, and shouldExecute chooses from those whether to run or
        // skip.
        boolean shouldChange = (bits & 3) != 2;
        int mask = bits & 1;
        ComposerImpl composerImpl = (ComposerImpl)currentComposer;
        if (composerImpl.shouldExecute(mask, shouldChange)) {
            Modifier modifier = ComposeHelpers.thenElement(Modifier.Companion, SlotLayoutElement.INSTANCE);
            IntrinsicMeasurer measurePolicy = ComposeDefaults.rememberDefaults(composerImpl);
            int compositeKeyHash = (int) composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMap = composerImpl.currentCompositionLocalScope();
            Modifier materializedModifier = Materializer.materialize(composerImpl, modifier);
            Function0 nodeConstructor = NodeUpdaters.constructor;
            // A node is created only while inserting; on recomposition the existing node is reused
            // instead.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = NodeUpdaters.setLocals;
            Updaters.set(composerImpl, setLocalMap, compositionLocalMap);
            Function2 setCompositeKeyHash = NodeUpdaters.setKeyHash;
            // The key hash is written when the node is new or the remembered value differs from
            // the current hash, and left alone otherwise.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeInline.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeUpdaters.setModifier;
            Updaters.set(composerImpl, setModifier, materializedModifier);
            // An empty replaceable group is opened and closed straight away, before the slots.
            composerImpl.startReplaceableGroup(346092326);
            composerImpl.endGroup(false);
            ComposableLambda content = this.leadingContent;
            // Absent and present leading content open groups with different keys, so the composer
            // treats a switch between them as different content rather than reusing the old group.
            if (content == null) {
                composerImpl.startReplaceableGroup(346396529);
            } else {
                composerImpl.startReplaceableGroup(346396530);
                TextStyle leadingTextStyle = ReplaceArgs.provide(SharedUtils.headlineTextStyle, composerImpl);
                // The slot content is wrapped in a remembered composable lambda and then run with
                // the leading colour and headline style.
                ComposableLambda composerLambda = ComposableLambdaKt.rememberComposableLambda(71284337, new SlotContent(content, (byte)0), composerImpl);
                ResultUnwrapper.unwrap(this.leadingContentColor, leadingTextStyle, composerLambda, composerImpl, 384);
            }
            composerImpl.endGroup(false);
            ComposableLambda trailingComp = this.trailingContent;
            if (trailingComp == null) {
                composerImpl.startReplaceableGroup(347174009);
            } else {
                composerImpl.startReplaceableGroup(347174010);
                TextStyle trailingTextStyle = ReplaceArgs.provide(SharedUtils.bodyTextStyle, composerImpl);
                ComposableLambda composerTrailing = ComposableLambdaKt.rememberComposableLambda(705583346, new SlotContent(trailingComp, (byte)1), composerImpl);
                ResultUnwrapper.unwrap(this.trailingContentColor, trailingTextStyle, composerTrailing, composerImpl, 384);
            }
            composerImpl.endGroup(false);
            // The box modifier is built from DefaultValuesCompanion.end with a topStart box
            // policy; it reuses the node constructor and updaters fetched for the outer node.
            ValueHolder boxLike = new ValueHolder(DefaultValuesCompanion.end);
            IntrinsicMeasurer boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(DefaultValuesCompanion.topStart, false);
            int boxKeyHash = (int) composerImpl.compoundKeyHash;
            CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalScope();
            Modifier boxModifier = Materializer.materialize(composerImpl, boxLike);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, boxPolicy);
            Updaters.set(composerImpl, setLocalMap, boxLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ComposeInline.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
            }
            Updaters.set(composerImpl, setModifier, boxModifier);
            // The label always runs, with no null check, unlike the two optional slots.
            TextStyle labelTextStyle = ReplaceArgs.provide(SharedUtils.labelTextStyle, composerImpl);
            ResultUnwrapper.unwrap(this.labelColor, labelTextStyle, this.labelContent, composerImpl, 0);
            // The first endGroup(true) closes the box node, the second closes the outer node
            // opened at the start.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // Nothing is emitted on this pass when the composer declines to execute.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
