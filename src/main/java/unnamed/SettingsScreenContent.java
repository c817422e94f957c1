/*
 * Draws two parts of a settings screen as a three-argument composable function, chosen by the mode
 * each constructor fixes. Mode 0 lays out a sync card with a status header, an optional last-sync
 * summary, a progress bar while a sync runs, and a sync button. Mode 1 lays out a lazy list item
 * holding the full settings body. Both modes build one layout node by hand and read screen state
 * from the Settable fields at composition time. They remember view-model method references so the
 * same callback object survives recomposition.
 */
package unnamed;

import io.prilerel.feature.settings.SyncInterval;
import io.prilerel.feature.settings.SyncProgress;
import io.prilerel.feature.settings.SyncProgressState;
import io.prilerel.feature.settings.SyncSwitchState;
import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.List;

public final class SettingsScreenContent implements Function3 {
    /**
     * 0 comes from the first constructor and 1 from the second; invoke treats every value other
     * than 0 as mode 1.
     */
    public final byte mode;
    public final WeatherViewModel weatherViewModel;
    /**
     * Mode 0 holds a ComponentAdapter that gives the header status and title; mode 1 holds the
     * Function2 content drawn at the top of the item.
     */
    public final Object payload1;
    /**
     * Mode 0 holds the SyncProgress, which may be null; mode 1 holds the SettingsSections that
     * supply each section's parts.
     */
    public final Object payload2;
    public final Settable contentState;
    /**
     * In mode 0 this is a LongSettable, read as the time passed to the summary; in mode 1 it holds
     * the chosen SyncInterval.
     */
    public final Settable optionState;
    public final Settable detailState;
    public final Settable statusState;
    /**
     * Mode 0 passes it straight to the sync button. Mode 1 inverts it, so true there disables the
     * sync status, interval picker, options and sign-out.
     */
    public final boolean flag;

    /**
     * Mode 0 constructor: contentState holds the last sync result, detailState the outbox counts,
     * and statusState a list whose size goes to the summary.
     */
    public SettingsScreenContent(WeatherViewModel weatherViewModel, ComponentAdapter componentLoadCoordinator, SyncProgress progress, boolean z, Settable settable, LongSettable longSettable, Settable settable2, Settable settable3) {
        this.mode = 0;
        this.weatherViewModel = weatherViewModel;
        this.payload1 = componentLoadCoordinator;
        this.payload2 = progress;
        this.flag = z;
        this.contentState = settable;
        this.optionState = longSettable;
        this.detailState = settable2;
        this.statusState = settable3;
    }

    /**
     * Mode 1 constructor: contentState holds a VerificationStatus, detailState an error Boolean,
     * statusState a SyncSwitchState, and optionState the SyncInterval.
     */
    public SettingsScreenContent(Function2 content, WeatherViewModel weatherViewModel, boolean z, SettingsSections sections, Settable settable, Settable settable2, Settable settable3, Settable settable4) {
        this.mode = 1;
        this.payload1 = content;
        this.weatherViewModel = weatherViewModel;
        this.flag = z;
        this.payload2 = sections;
        this.contentState = settable;
        this.detailState = settable2;
        this.statusState = settable3;
        this.optionState = settable4;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The sentinel a remembered slot holds before anything was stored; it is compared by
        // identity to detect the first composition.
        EmptySlot empty = ComposerDefaults.EMPTY;
        switch (mode) {
            case 0: {
                ComponentAdapter adapter = (ComponentAdapter) payload1;
                SyncRunState status = (SyncRunState) adapter.status;
                SyncProgress progress = (SyncProgress) payload2;
                LongSettable timeState = (LongSettable) optionState;
                Composer composer = (Composer) o2;
                // The third argument must be an Integer of change flags; the cast fails for any
                // other type.
                int intValue = (Integer) o3;
                // z is false only when bits 0x11 equal exactly 16, for example with intValue 16 or
                // 48. z goes with the lowest bit to shouldExecute, which decides between drawing
                // and skipping the whole group.
                boolean z = (intValue & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    ModifierCompanion modifier = Modifier.Companion;
                    Modifier padded = PaddingModifiers.padding(modifier, 16.0F);
                    // The steps from here to the last Updaters.set build one padded layout node.
                    // startNode must precede createNode or useNode, and the matching
                    // endGroup(true) after the button closes it.
                    IntrinsicMeasurer policy = ComposeDefaults.rememberDefaults(composerImpl);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap locals = composerImpl.currentLocals();
                    Modifier materialized = Materializer.materialize(composerImpl, padded);
                    Function0 factory = NodeUpdaters.constructor;
                    composerImpl.startNode();
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused and the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, NodeUpdaters.setMeasurePolicy, policy);
                    Updaters.set(composerImpl, NodeUpdaters.setLocals, locals);
                    Integer integer = hashCode;
                    // The key hash is boxed so it can pass through the generic setter.
                    Updaters.set(composerImpl, NodeUpdaters.setKeyHash, integer);
                    Updaters.applyKeyHash(composerImpl, NodeUpdaters.applyKeyHash);
                    Updaters.set(composerImpl, NodeUpdaters.setModifier, materialized);
                    // The header gets the status and title from the adapter and the accent colour
                    // from the current colour scheme, at size 24.
                    StatusHeader.render(status, (String) adapter.title, ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).accent, 24.0F, null, composerImpl, 3072, 16);
                    SyncResult message = (SyncResult) contentState.getValue();
                    // Both branches open a replace group with its own key and share the endGroup
                    // below, so the group structure stays balanced whether or not a summary is
                    // shown.
                    if (message == null) {
                        composerImpl.startReplaceGroup(181032784);
                    } else {
                        composerImpl.startReplaceGroup(181032785);
                        long time = timeState.getLongValue();
                        OutboxCounts value = (OutboxCounts) detailState.getValue();
                        // A missing outbox-counts value passes a null pending count rather than
                        // zero; statusState must hold a non-null List.
                        SettingsComposables.renderSummary(message, time, value != null ? Integer.valueOf(value.getPending()) : null,
                                ((List) statusState.getValue()).size(), composerImpl, 0);
                    }
                    composerImpl.endGroup(false);
                    // Progress is drawn only while the status is RUNNING. A null progress counts
                    // as not waiting for the network, so a running sync with no progress still
                    // shows the indeterminate bar.
                    if (status == SyncRunState.RUNNING && (progress != null ? progress.state : null) != SyncProgressState.WAITING_FOR_NETWORK) {
                        composerImpl.startReplaceGroup(181304686);
                        Spacers.spacer(composerImpl, Sizes.height(modifier, 12.0F));
                        // The bar is determinate only when progress exists and its total is above
                        // zero; a total of 0 falls to the indeterminate bar.
                        if (progress != null && progress.total > 0) {
                            composerImpl.startReplaceGroup(181424005);
                            boolean changed = composerImpl.changed(progress);
                            Object progressProvider = composerImpl.rememberedValue();
                            // The provider is rebuilt whenever the progress object changes, so the
                            // bar reads the current progress.
                            if (changed || progressProvider == empty) {
                                progressProvider = new ProgressProvider(progress, (byte) 19);
                                composerImpl.updateRememberedValue(progressProvider);
                            }
                            ProgressIndicators.determinate((Function0) progressProvider, Sizes.FILL_WIDTH, 0L, 0L, 0, 0.0F, null, composerImpl, 48);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(181636758);
                            ProgressIndicators.indeterminate(Sizes.FILL_WIDTH, 0L, 0L, 0, 0.0F, composerImpl, 6);
                            composerImpl.endGroup(false);
                        }
                        composerImpl.endGroup(false);
                    } else {
                        // The empty group keeps the slot layout the same shape as the progress
                        // branch.
                        composerImpl.startReplaceGroup(181745785);
                        composerImpl.endGroup(false);
                    }
                    Spacers.spacer(composerImpl, Sizes.height(modifier, 12.0F));
                    WeatherViewModel vm = this.weatherViewModel;
                    boolean changed2 = composerImpl.changed(vm);
                    Object obj3 = composerImpl.rememberedValue();
                    // The triggerSyncNow reference is created once per view model and reused, so
                    // the button receives the same callback object across recompositions.
                    if (changed2 || obj3 == empty) {
                        MethodReference reference = new MethodReference(0, vm, WeatherViewModel.class, "triggerSyncNow", "triggerSyncNow()V", 0, (byte) 11);
                        composerImpl.updateRememberedValue(reference);
                        obj3 = reference;
                    }
                    Buttons.textButton((Function0) (KFunction) obj3, Sizes.FILL_WIDTH, this.flag,
                            null, null, null, null, null, UiKit.SYNC_LABEL, composerImpl, 805306416, 504);
                    // Closes the node started above; the sync dialogs after it are composed
                    // outside that node.
                    composerImpl.endGroup(true);
                    SettingsComposables.renderSyncDialogs(vm, composerImpl, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 content = (Function2) payload1;
                SettingsSections sections = (SettingsSections) payload2;
                LazyItemScope itemScope = (LazyItemScope) o1;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                // When the caller left the item-scope bits unset, they are filled from
                // changedInstance: 4 if the scope changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changedInstance(itemScope) ? 4 : 2;
                }
                // z is false only when bits 0x13 equal 18, meaning bit 16 is set, the scope bit
                // reads unchanged (2), and bit 0 is clear; for example, intValue 18 gives 18 &
                // 0x13 = 18.
                boolean z = (intValue & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    ModifierCompanion modifier = Modifier.Companion;
                    // The item placement and fill modifiers come first, then the system insets,
                    // then padding 16; the last two arguments go to PaddingModifiers.padding as
                    // given.
                    Modifier padded = PaddingModifiers.padding(
                            SettingsComposables.withInsets(LazyLists.itemPlacement(modifier, itemScope).then(Sizes.FILL_MAX),
                                    SettingsComposables.systemInsets(composerImpl)),
                            16.0F, 0.0F, 2);
                    IntrinsicMeasurer policy = ComposeDefaults.rememberDefaults(composerImpl);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap locals = composerImpl.currentLocals();
                    Modifier materialized = Materializer.materialize(composerImpl, padded);
                    Function0 factory = NodeUpdaters.constructor;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, NodeUpdaters.setMeasurePolicy, policy);
                    Updaters.set(composerImpl, NodeUpdaters.setLocals, locals);
                    Integer integer = hashCode;
                    Updaters.set(composerImpl, NodeUpdaters.setKeyHash, integer);
                    Updaters.applyKeyHash(composerImpl, NodeUpdaters.applyKeyHash);
                    Updaters.set(composerImpl, NodeUpdaters.setModifier, materialized);
                    // The caller's content is drawn first inside the node, above all the settings
                    // sections.
                    content.invoke(composerImpl, 0);

                    SettingsComposables.renderSectionTitle(2131427680, composerImpl, 0);
                    // contentState must hold a VerificationStatus, and detailState a non-null
                    // Boolean, because unboxing a null Boolean throws.
                    VerificationStatus sync = (VerificationStatus) contentState.getValue();
                    boolean error = (Boolean) detailState.getValue();
                    boolean enabled = !this.flag;
                    ActionDispatcher section = sections.syncSection;
                    WeatherViewModel vm = this.weatherViewModel;
                    SettingsComposables.renderSyncStatus(vm, sync, error, enabled, section, composerImpl, 8);
                    Spacers.spacer(composerImpl, Sizes.height(modifier, 12.0F));
                    // When sync is switched off, the picker shows OFF whatever interval is stored,
                    // and the stored choice shows again once sync is enabled.
                    SyncInterval currentInterval = ((SyncSwitchState) statusState.getValue()).enabled ? (SyncInterval) optionState.getValue() : SyncInterval.OFF;
                    boolean changed = composerImpl.changed(vm);
                    Object value = composerImpl.rememberedValue();
                    if (changed || value == empty) {
                        // The adapted setSyncInterval reference is kept per view model, like the
                        // sync and sign-out references.
                        value = new AdaptedFunction(1, vm, WeatherViewModel.class,
                                "setSyncInterval",
                                "setSyncInterval(Lio/prilerel/feature/settings/SyncInterval;)V", 0, (byte) 7);
                        composerImpl.updateRememberedValue(value);
                    }
                    SettingsComposables.renderIntervalPicker(currentInterval, (Function1) (KFunction) value, enabled, composerImpl, 0);
                    // The warning appears only when the switch state reports sync as not allowed.
                    // The else branch opens an empty group with a different key, so both paths
                    // close with the same endGroup.
                    if (!((SyncSwitchState) statusState.getValue()).allowed) {
                        composerImpl.startReplaceGroup(-1905564668);
                        SettingsComposables.renderWarning(sections.warningSection, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(1057082605);
                    }
                    composerImpl.endGroup(false);
                    SettingsComposables.renderSectionTitle(2131427678, composerImpl, 0);
                    SettingsComposables.renderDataSection(sections.dataSection, composerImpl, 0);
                    Spacers.spacer(composerImpl, Sizes.height(modifier, 12.0F));
                    BaseHelpers.renderOption(enabled, sections.toggleSection, composerImpl, 0);
                    SettingsComposables.renderAccountSection(vm, sections, composerImpl, 8);
                    SettingsComposables.renderAboutSection(vm, sections, composerImpl, 8);
                    SettingsComposables.renderSectionTitle(2131427677, composerImpl, 0);
                    boolean changed4 = composerImpl.changed(vm);
                    Object value4 = composerImpl.rememberedValue();
                    if (changed4 || value4 == empty) {
                        value4 = new MethodReference(0, vm, WeatherViewModel.class, "triggerSignOut", "triggerSignOut()V", 0, (byte) 4);
                        composerImpl.updateRememberedValue(value4);
                    }
                    // Sign-out goes through a confirmation button, enabled under the same rule as
                    // the rest of the item.
                    SharedUtils.buttonWithConfirmation(enabled, (Function0) (KFunction) value4, composerImpl, 0);
                    SettingsComposables.renderDivider(0, composerImpl);
                    Spacers.spacer(composerImpl, Sizes.height(modifier, 24.0F));
                    ComposeRuntimeHelpers.renderFooter(null, composerImpl, 0, 1);
                    Spacers.spacer(composerImpl, Sizes.height(modifier, 16.0F));
                    // Closes the node opened for the item.
                    composerImpl.endGroup(true);
                } else {
                    // Skipping keeps all previously composed sections.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
