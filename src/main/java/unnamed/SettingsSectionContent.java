package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import java.util.List;

/**
 * Section content renderer chosen by id. 0 renders a list of SectionItem rows with an empty-state
 * message. 1 delegates to renderSection. Any other id renders ListEntry items through renderItem.
 */
public final class SettingsSectionContent implements Function2 {
    public final byte id;
    public final List items;
    public final Function1 listener;

    public SettingsSectionContent(List items, Function1 listener, byte id) {
        this.id = id;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Instances from this overload always take the id 1 branch.
     */
    public SettingsSectionContent(List items, Function1 listener, int flags) {
        this.id = 1;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.id) {
            case 0: {
                UiComposer composer = (UiComposer) object;
                int changed = (Integer) object2;
                // The low two bits of changed equal 2 when inputs are unchanged, which permits
                // skipping. For example, 2 may skip, while 0, 1 and 3 must run.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(forceFlag, shouldRender)) {
                    UiModifierCompanion modifierCompanion = UiModifier.Companion;
                    UiModifier modifier = LayoutModifiers.applyInsets(modifierCompanion, LayoutModifiers.resolveInsets(impl));
                    LayoutPolicy policy = LayoutPolicies.defaultPolicy(impl);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierSupport.materialize(impl, modifier);
                    NodeFactory factory = NodeSetters.constructor;
                    // startNode must pair with the endGroup(true) that closes this content. Nodes
                    // are created on first insertion and reused on later passes.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    CommonUtils.updateNode(impl, NodeSetters.setMeasurePolicy, policy);
                    CommonUtils.updateNode(impl, NodeSetters.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    CommonUtils.updateNode(impl, NodeSetters.setKeyHash, boxedKeyHash);
                    CommonUtils.applyNode(impl, NodeSetters.applyKeyHash);
                    CommonUtils.updateNode(impl, NodeSetters.setModifier, materialized);
                    String heading = ComposeUtils.getStringRes(2131427751, impl);
                    CompositionKey typography = TypographyLocal.INSTANCE;
                    TextComposables.text(heading, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SpannableBuilderKt) impl.consume(typography)).labelStyle, impl, 0, 0, 131070);
                    Spacers.spacer(impl, SizeModifiers.height(modifierCompanion, 12.0F));
                    // The empty and filled branches use different group keys, so switching between
                    // them does not reuse the other branch's slots.
                    if (this.items.isEmpty()) {
                        impl.startReplaceableGroup(-288974979);
                        TextComposables.text(ComposeUtils.getStringRes(2131427748, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SpannableBuilderKt) impl.consume(typography)).bodyStyle, impl, 0, 0, 131070);
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceableGroup(-288729149);
                        for (SectionItem item : (List<SectionItem>) this.items) {
                            UiModifierCompanion rowCompanion = UiModifier.Companion;
                            FillModifier fillWidth = SizeModifiers.fillWidth;
                            rowCompanion.then(fillWidth);
                            // Uses | rather than || so both changed checks always run. Each check
                            // records its input in the slot table, and skipping one would misalign
                            // later reads.
                            boolean changedInputs = impl.changedInstance(this.listener) | impl.changed(item);
                            Object onClick = impl.rememberedValue();
                            if (changedInputs || onClick == SlotMarkers.EMPTY) {
                                onClick = new TaskDispatcher(this.listener, item, (byte) 4);
                                impl.updateRememberedValue(onClick);
                            }
                            UiModifier rowModifier = PaddingModifiers.padding(ClickModifiers.clickable(fillWidth, false, null, (Function0) onClick, 15), 0.0F, 8.0F, 1);
                            LayoutPolicy rowPolicy = LayoutPolicies.defaultPolicy(impl);
                            int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                            LocalValueMap rowLocalMap = impl.currentLocalMap();
                            UiModifier rowMaterialized = ModifierSupport.materialize(impl, rowModifier);
                            NodeFactory rowFactory = NodeSetters.constructor;
                            impl.startNode();
                            if (impl.inserting) {
                                impl.createNode(rowFactory);
                            } else {
                                impl.useNode();
                            }
                            CommonUtils.updateNode(impl, NodeSetters.setMeasurePolicy, rowPolicy);
                            CommonUtils.updateNode(impl, NodeSetters.setLocalMap, rowLocalMap);
                            Integer boxedRowKeyHash = rowKeyHash;
                            CommonUtils.updateNode(impl, NodeSetters.setKeyHash, boxedRowKeyHash);
                            CommonUtils.applyNode(impl, NodeSetters.applyKeyHash);
                            CommonUtils.updateNode(impl, NodeSetters.setModifier, rowMaterialized);
                            String title = item.title;
                            // Both branches leave exactly one group here. The non-null path opens
                            // and closes an empty group with its own key, so the slot layout does
                            // not depend on the title.
                            if (title == null) {
                                // fallback title from resources
                                title = HashCombiner.groupString(impl, -823761084, 2131427750, impl, false);
                            } else {
                                impl.startReplaceableGroup(-823761611);
                                impl.endGroup(false);
                            }
                            CompositionKey rowTypography = TypographyLocal.INSTANCE;
                            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SpannableBuilderKt) impl.consume(rowTypography)).bodyStyle, impl, 0, 0, 131070);
                            String subtitle = item.subtitle;
                            // A blank subtitle is treated exactly like a missing one.
                            if (subtitle == null || TextChecks.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle == null) {
                                impl.startReplaceableGroup(233437279);
                                impl.endGroup(false);
                            } else {
                                impl.startReplaceableGroup(233437280);
                                TextAppearance labelStyle = ((SpannableBuilderKt) impl.consume(rowTypography)).labelStyle;
                                // The mask 131066 differs from 131070 only in bit 2 (value 4).
                                // That bit marks the color argument as supplied, which the other
                                // text calls leave at default.
                                TextComposables.text(subtitle, null, ((ColorPalette) impl.consume(ColorLocals.palette)).secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0, 131066);
                                impl.endGroup(false);
                            }
                            // Closes the row node started for this item. The groups must close in
                            // reverse order of opening.
                            impl.endGroup(true);
                        }
                        impl.endGroup(false);
                    }
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) object;
                // The changed value in object2 is ignored here and replaced by
                // ChangeFlags.update(1).
                Dispatcher2.renderSection(this.items, this.listener, composer, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) object;
                int changed = (Integer) object2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                UiComposerImpl impl = (UiComposerImpl) composer;
                if (impl.shouldExecute(forceFlag, shouldRender)) {
                    UiModifierCompanion modifierCompanion = UiModifier.Companion;
                    UiModifier modifier = LayoutModifiers.applyInsets(modifierCompanion, LayoutModifiers.resolveInsets(impl));
                    LayoutPolicy policy = LayoutPolicies.defaultPolicy(impl);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierSupport.materialize(impl, modifier);
                    NodeFactory factory = NodeSetters.constructor;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    CommonUtils.updateNode(impl, NodeSetters.setMeasurePolicy, policy);
                    CommonUtils.updateNode(impl, NodeSetters.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    CommonUtils.updateNode(impl, NodeSetters.setKeyHash, boxedKeyHash);
                    CommonUtils.applyNode(impl, NodeSetters.applyKeyHash);
                    CommonUtils.updateNode(impl, NodeSetters.setModifier, materialized);
                    TextComposables.text(ComposeUtils.getStringRes(2131427598, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((SpannableBuilderKt) impl.consume(TypographyLocal.INSTANCE)).labelStyle, impl, 0, 0, 131070);
                    Spacers.spacer(impl, SizeModifiers.height(modifierCompanion, 8.0F));
                    impl.startReplaceableGroup(-407251583);
                    Iterator iterator = this.items.iterator();
                    while (iterator.hasNext()) {
                        // This branch casts elements to ListEntry, whereas id 0 casts them to
                        // SectionItem. The list contents must match the id.
                        Dispatcher2.renderItem((ListEntry) iterator.next(), this.listener, impl, 0);
                    }
                    impl.endGroup(false);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
