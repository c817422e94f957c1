/*
 * Composable body for a contacts import screen, invoked with scaffold padding, a Composer and
 * change flags. It emits one column node that holds, in order, a filter selector, a query field
 * and a section chosen by the current LoadState: a loading indicator, an error text or the contact
 * list. Current values are read from the Settable fields. User actions go back through method
 * references on ImportSteps and PreviewImportSteps, each remembered in its own composer slot.
 * Slots are matched by position, so the order of rememberedValue calls and groups must stay the
 * same on every pass.
 */
package unnamed;

import io.prilerel.feature.settings.LinkedImportFilter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactsImportScreen implements Function3 {

    public final ImportSteps filter;
    public final List items;
    public final ComponentHost selection;
    public final PreviewImportSteps importer;
    public final Settable filterOptions;
    public final Settable queryState;
    public final Settable loadState;
    public final Settable selectedIds;
    public final Settable contactsById;

    public ContactsImportScreen(ImportSteps importSteps, List list, ComponentHost componentHost, PreviewImportSteps previewImportSteps, Settable filterOptions, Settable queryState, Settable loadState, Settable selectedIds, Settable contactsById) {
        this.filter = importSteps;
        this.items = list;
        this.selection = componentHost;
        this.importer = previewImportSteps;
        this.filterOptions = filterOptions;
        this.queryState = queryState;
        this.loadState = loadState;
        this.selectedIds = selectedIds;
        this.contactsById = contactsById;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScaffoldLayout contentPadding = (ScaffoldLayout) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        contentPadding.getClass();
        // Bits 4 and 2 record whether the padding differs from the previous pass. They are worked
        // out here only when the caller left both bits clear.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(contentPadding) ? 4 : 2;
        }
        // The body may be skipped only when the masked bits equal exactly 18, which means bit 16
        // set, the padding unchanged and bit 1 clear. For example, an incoming 16 with unchanged
        // padding becomes 18, so shouldExecute is asked with paramsChanged false.
        boolean paramsChanged = (intValue & 19) != 18;
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, paramsChanged)) {
            ScopeKey scopeKey = ComposerKeys.marker;
            ModifierCompanion companion = Modifier.Companion;
            // The scaffold padding is applied first, then full width, then a further padding call
            // with 16.0f and 0.0f.
            Modifier columnModifier = PaddingModifiers.padding(PaddingModifiers.padding(companion, contentPadding).then(Sizes.FILL_WIDTH), 16.0f, 0.0f, 2);
            DefaultValues.Companion.getClass();
            IntrinsicMeasurer columnPolicy = ComposeDefaults.rememberDefaults(composerImpl);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composerImpl, columnModifier);
            UiNode.Companion.getClass();
            Function0 nodeFactory = NodeUpdaters.constructor;
            // A node is created only while the composer is inserting. On later passes the existing
            // node is reused, and the updaters below refresh its measure policy, locals, key hash
            // and modifier. The end(true) at the end of this branch closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeUpdaters.setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, NodeUpdaters.setLocals, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(composerImpl, NodeUpdaters.setKeyHash, keyHashValue);
            Updaters.applyKeyHash(composerImpl, NodeUpdaters.applyKeyHash);
            Updaters.set(composerImpl, NodeUpdaters.setModifier, materialized);
            Spacers.spacer(composerImpl, Sizes.height(companion, 8.0f));
            LinkedImportFilter importFilter = (LinkedImportFilter) this.filterOptions.getValue();
            ImportSteps importSteps = this.filter;
            // The setFilter reference is rebuilt only when the ImportSteps instance changes or the
            // slot is still empty, so the selector gets the same function object across
            // recompositions.
            boolean filterChanged = composerImpl.changedInstance(importSteps);
            Object setFilter = composerImpl.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (filterChanged || setFilter == empty) {
                setFilter = new SuspendMethodRef(1, importSteps, ImportSteps.class, "setFilter", "setFilter(Lio/prilerel/feature/settings/LinkedImportFilter;)V", 0, (byte) 18);
                composerImpl.updateRememberedValue(setFilter);
            }
            CloseHelper.filterSelector(importFilter, (Function1) ((FunctionReferenceImpl) setFilter), composerImpl, 0);
            Spacers.spacer(composerImpl, Sizes.height(companion, 8.0f));
            String str = (String) this.queryState.getValue();
            // setQuery uses the same remember pattern, keyed on the same ImportSteps instance, in
            // the next slot along.
            boolean queryChanged = composerImpl.changedInstance(importSteps);
            Object setQuery = composerImpl.rememberedValue();
            if (queryChanged || setQuery == empty) {
                setQuery = new SuspendMethodRef(1, importSteps, ImportSteps.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0, (byte) 19);
                composerImpl.updateRememberedValue(setQuery);
            }
            CloseHelper.queryField(str, (Function1) ((FunctionReferenceImpl) setQuery), composerImpl, 0);
            Spacers.spacer(composerImpl, Sizes.height(companion, 8.0f));
            LoadState loadStateValue = (LoadState) this.loadState.getValue();
            // Each LoadState case opens a replace group with its own key, so switching states
            // replaces the previous section rather than reusing its slots.
            if (Intrinsics.areEqual(loadStateValue, LoadIdle.instance)) {
                composerImpl.startReplaceGroup(-2004525551);
                CloseHelper.loadingIndicator(0, composerImpl);
                composerImpl.end(false);
            } else if (loadStateValue instanceof LoadError) {
                composerImpl.startReplaceGroup(-2004523126);
                // The formatted string resource is filled with the error's message, and the text
                // uses the error color of the current color scheme.
                TextComposables.text(ComposeUtils.getFormattedString(2131427481, new Object[]{((LoadError) loadStateValue).message}, composerImpl), null, ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                composerImpl.end(false);
            } else {
                // Any state other than idle, error or ready still opens and closes its group, so
                // the group stack stays balanced before Checks.unreachable is called.
                if (!(loadStateValue instanceof LoadReady)) {
                    composerImpl.startReplaceGroup(-2004527220);
                    composerImpl.end(false);
                    Checks.unreachable();
                    return null;
                }
                composerImpl.startReplaceGroup(-2004515857);
                Set set = (Set) this.selectedIds.getValue();
                Map map = (Map) this.contactsById.getValue();
                boolean toggleChanged = composerImpl.changedInstance(importSteps);
                Object toggleSelected = composerImpl.rememberedValue();
                if (toggleChanged || toggleSelected == empty) {
                    toggleSelected = new SuspendMethodRef(1, importSteps, ImportSteps.class, "toggleSelected", "toggleSelected(J)V", 0, (byte) 20);
                    composerImpl.updateRememberedValue(toggleSelected);
                }
                // progressListener holds the remembered toggleSelected reference. The start
                // reference below is remembered against the PreviewImportSteps instance, not
                // ImportSteps.
                Function1 progressListener = (Function1) ((FunctionReferenceImpl) toggleSelected);
                PreviewImportSteps previewImportSteps = this.importer;
                boolean importerChanged = composerImpl.changedInstance(previewImportSteps);
                Object start = composerImpl.rememberedValue();
                if (importerChanged || start == empty) {
                    start = new SuspendMethodRef(1, previewImportSteps, PreviewImportSteps.class, "start", "start(J)V", 0, (byte) 21);
                    composerImpl.updateRememberedValue(start);
                }
                // The list gets the stored items and selection, plus the selected ids and contacts
                // map as read from state on this pass.
                CloseHelper.contactList(this.items, this.selection, set, map, progressListener, (Function1) ((FunctionReferenceImpl) start), composerImpl, 0);
                composerImpl.end(false);
            }
            // Closes the column node opened above.
            composerImpl.end(true);
        } else {
            // Nothing relevant changed, so the composer keeps the previous output of this group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
