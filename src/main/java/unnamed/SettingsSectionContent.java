/*
 * A composable function object whose id picks one of three bodies. id 0 emits a layout node with a
 * heading, followed by either an empty-state message or one clickable row per
 * UnverifiedContactItem showing its name (or a fallback string) and any non-blank email. id 1
 * calls SettingsComposables.renderSection with the same items and listener. Any other id emits a
 * heading and hands each ListEntry to SettingsComposables.renderItem. The two bodies that build
 * nodes each open one node group and close it before returning, or skip the group when nothing
 * changed.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import java.util.List;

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
     * Always sets id 1, whatever the int argument is, so instances built this way delegate to
     * renderSection.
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
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Low two bits equal to 2 mean the inputs are unchanged. For example, changed 2
                // gives shouldRender false, while 0 or 3 gives true; bit 0 is passed on
                // separately.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // When the composer says execution is not needed, the whole group is skipped
                // through skipToGroupEnd and nothing is emitted.
                if (impl.shouldExecute(forceFlag, shouldRender)) {
                    ModifierCompanion modifierCompanion = Modifier.Companion;
                    // The outer node's modifier carries the insets resolved from the current
                    // composer.
                    Modifier modifier = LayoutModifiers.applyInsets(modifierCompanion, LayoutModifiers.resolveInsets(impl));
                    IntrinsicMeasurer policy = ComposeDefaults.rememberDefaults(impl);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap localMap = impl.currentLocalMap();
                    Modifier materialized = Materializer.materialize(impl, modifier);
                    Function0 factory = NodeUpdaters.constructor;
                    // startNode must come before createNode or useNode. A node is created only
                    // while inserting; otherwise the existing node at this position is reused.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // Pushes the measure policy, locals, key hash and materialized modifier onto
                    // the node in this fixed order, before any child is emitted.
                    Updaters.set(impl, NodeUpdaters.setMeasurePolicy, policy);
                    Updaters.set(impl, NodeUpdaters.setLocals, localMap);
                    Integer boxedKeyHash = keyHash;
                    Updaters.set(impl, NodeUpdaters.setKeyHash, boxedKeyHash);
                    Updaters.applyKeyHash(impl, NodeUpdaters.applyKeyHash);
                    Updaters.set(impl, NodeUpdaters.setModifier, materialized);
                    // The heading text comes from a string resource and uses the labelStyle of the
                    // theme's Typography.
                    String heading = ComposeUtils.getStringRes(2131427751, impl);
                    CompositionKey typography = ThemeLocals.typography;
                    TextComposables.text(heading, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) impl.consume(typography)).labelStyle, impl, 0, 0, 131070);
                    // Adds a fixed 12-unit vertical gap between the heading and the content below.
                    Spacers.spacer(impl, Sizes.height(modifierCompanion, 12.0F));
                    // The empty and non-empty branches use different replaceable-group keys, so
                    // the composer can tell which branch ran last time.
                    if (this.items.isEmpty()) {
                        impl.startReplaceableGroup(-288974979);
                        TextComposables.text(ComposeUtils.getStringRes(2131427748, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) impl.consume(typography)).bodyStyle, impl, 0, 0, 131070);
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceableGroup(-288729149);
                        // Each item is cast to UnverifiedContactItem, so any other element type in
                        // items throws ClassCastException here.
                        for (UnverifiedContactItem item : (List<UnverifiedContactItem>) this.items) {
                            ModifierCompanion rowCompanion = Modifier.Companion;
                            FillModifier fillWidth = Sizes.FILL_WIDTH;
                            rowCompanion.then(fillWidth);
                            // The non-short-circuit | makes both changed checks run on every pass,
                            // even when the first one already reports a change.
                            boolean changedInputs = impl.changedInstance(this.listener) | impl.changed(item);
                            Object onClick = impl.rememberedValue();
                            // A new click task is built only when the listener or the item
                            // changed, or when nothing has been remembered yet. Otherwise the
                            // remembered task is reused across recompositions.
                            if (changedInputs || onClick == ComposerDefaults.EMPTY) {
                                onClick = new TaskDispatcher(this.listener, item, (byte) 4);
                                impl.updateRememberedValue(onClick);
                            }
                            // Each row fills the width, is made clickable with the remembered task
                            // and is then padded. It is built as its own node with the same
                            // create-or-reuse and updater sequence as the outer node.
                            Modifier rowModifier = PaddingModifiers.padding(ClickModifiers.clickable(fillWidth, false, null, (Function0) onClick, 15), 0.0F, 8.0F, 1);
                            IntrinsicMeasurer rowPolicy = ComposeDefaults.rememberDefaults(impl);
                            int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                            CompositionLocalMap rowLocalMap = impl.currentLocalMap();
                            Modifier rowMaterialized = Materializer.materialize(impl, rowModifier);
                            Function0 rowFactory = NodeUpdaters.constructor;
                            impl.startNode();
                            if (impl.inserting) {
                                impl.createNode(rowFactory);
                            } else {
                                impl.useNode();
                            }
                            Updaters.set(impl, NodeUpdaters.setMeasurePolicy, rowPolicy);
                            Updaters.set(impl, NodeUpdaters.setLocals, rowLocalMap);
                            Integer boxedRowKeyHash = rowKeyHash;
                            Updaters.set(impl, NodeUpdaters.setKeyHash, boxedRowKeyHash);
                            Updaters.applyKeyHash(impl, NodeUpdaters.applyKeyHash);
                            Updaters.set(impl, NodeUpdaters.setModifier, rowMaterialized);
                            String title = item.getName();
                            // A null name reads the fallback string inside its own group. A
                            // non-null name opens and closes an empty group with a different key,
                            // so both paths leave the group structure balanced.
                            if (title == null) {
                                // fallback title from resources
                                title = ComposeInline.groupedString(impl, -823761084, 2131427750, impl, false);
                            } else {
                                impl.startReplaceableGroup(-823761611);
                                impl.endGroup(false);
                            }
                            CompositionKey rowTypography = ThemeLocals.typography;
                            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) impl.consume(rowTypography)).bodyStyle, impl, 0, 0, 131070);
                            String subtitle = item.getEmail();
                            // A blank email counts as missing, so an email made only of whitespace
                            // shows no second line.
                            if (subtitle == null || StringsKt.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle == null) {
                                impl.startReplaceableGroup(233437279);
                                impl.endGroup(false);
                            } else {
                                impl.startReplaceableGroup(233437280);
                                TextStyle labelStyle = ((Typography) impl.consume(rowTypography)).labelStyle;
                                // Unlike the other text calls here, this one passes the theme's
                                // secondaryColor as the third argument and uses mask 131066
                                // instead of 131070.
                                TextComposables.text(subtitle, null, ((ColorScheme) impl.consume(ThemeLocals.colorScheme)).secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0, 131066);
                                impl.endGroup(false);
                            }
                            // Closes the row node opened by this item's startNode.
                            impl.endGroup(true);
                        }
                        // Closes the replaceable group that holds all the rows.
                        impl.endGroup(false);
                    }
                    // Closes the outer node. Every return path of this branch opens and closes the
                    // same number of groups.
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                // Ignores the incoming changed value and always passes ChangeFlags.update(1).
                SettingsComposables.renderSection(this.items, this.listener, composer, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forceFlag, shouldRender)) {
                    ModifierCompanion modifierCompanion = Modifier.Companion;
                    Modifier modifier = LayoutModifiers.applyInsets(modifierCompanion, LayoutModifiers.resolveInsets(impl));
                    IntrinsicMeasurer policy = ComposeDefaults.rememberDefaults(impl);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap localMap = impl.currentLocalMap();
                    Modifier materialized = Materializer.materialize(impl, modifier);
                    Function0 factory = NodeUpdaters.constructor;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, NodeUpdaters.setMeasurePolicy, policy);
                    Updaters.set(impl, NodeUpdaters.setLocals, localMap);
                    Integer boxedKeyHash = keyHash;
                    Updaters.set(impl, NodeUpdaters.setKeyHash, boxedKeyHash);
                    Updaters.applyKeyHash(impl, NodeUpdaters.applyKeyHash);
                    Updaters.set(impl, NodeUpdaters.setModifier, materialized);
                    TextComposables.text(ComposeUtils.getStringRes(2131427598, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) impl.consume(ThemeLocals.typography)).labelStyle, impl, 0, 0, 131070);
                    // The gap after the heading here is 8 units, smaller than the 12 used in id 0.
                    Spacers.spacer(impl, Sizes.height(modifierCompanion, 8.0F));
                    // All entries share one replaceable group with no key per item, and each is
                    // rendered with the same listener and changed 0.
                    impl.startReplaceableGroup(-407251583);
                    Iterator iterator = this.items.iterator();
                    while (iterator.hasNext()) {
                        SettingsComposables.renderItem((ListEntry) iterator.next(), this.listener, impl, 0);
                    }
                    impl.endGroup(false);
                    // Closes the outer node opened at startNode above.
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
