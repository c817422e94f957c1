/*
 * Renders one contact row of a lazy list per call. From the item scope, an index, the composer and
 * the change flags, it looks up the row at that index, its state and its pinned status, then emits
 * the list item followed by a divider. The click callbacks are kept in the composer's remembered
 * slots and rebuilt only when their inputs change, so unchanged rows reuse the same lambda
 * instances. When neither scope nor index changed and the composer allows it, the whole group is
 * skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyItemPresenter implements Function4 {
    public final List items;
    public final Map itemStates;
    public final Set pinnedKeys;
    public final Function1 onAction;
    public final Function1 onRemove;

    public LazyItemPresenter(List list, Map map, Set set, Function1 function1, Function1 function12) {
        this.items = list;
        this.itemStates = map;
        this.pinnedKeys = set;
        this.onAction = function1;
        this.onRemove = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Bits 1 and 2 of changed carry the scope's change status. When both are zero the composer
        // is asked, and the result is 4 if the scope changed or 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 do the same for the index: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        // The mask 0x93 keeps bits 0, 1, 4 and 7. A result of 146 (0x92) means bits 1, 4 and 7 are
        // set and bit 0 is clear, that is, scope and index are both unchanged, so the body may be
        // skipped.
        boolean shouldRun = (dirty & 0x93) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
            ScopeKey scopeKey = ComposerKeys.ROOT_KEY;
            // The index comes from the lazy list and must be within the bounds of items.
            LinkedContactRow builder = (LinkedContactRow) this.items.get(index);
            composerImpl.startReplaceGroup(661875461);
            ItemState state = (ItemState) this.itemStates.get(builder.contactId);
            boolean show = this.pinnedKeys.contains(builder.contactId);
            Function1 function1 = this.onAction;
            // The click lambda is rebuilt when onAction or the row instance changed, or on first
            // composition when the slot still holds EMPTY.
            boolean actionChanged = composerImpl.changed(function1) | composerImpl.changedInstance(builder);
            Object onClick = composerImpl.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (actionChanged || onClick == empty) {
                onClick = new ContactActionLambda(function1, builder);
                composerImpl.updateRememberedValue(onClick);
            }
            // A null state is tracked as -1, which differs from every ordinal because ordinals
            // start at 0.
            boolean stateChanged = composerImpl.changedInt(state == null ? -1 : state.ordinal());
            Function1 listAdapter = this.onRemove;
            boolean removeChanged = stateChanged | composerImpl.changed(listAdapter) | composerImpl.changedInstance(builder);
            Object onRemoveClick = composerImpl.rememberedValue();
            // The remove lambda captures state, so a change of state alone is enough to rebuild
            // it.
            if (removeChanged || onRemoveClick == empty) {
                onRemoveClick = new ContactRemoveLambda(state, listAdapter, builder);
                composerImpl.updateRememberedValue(onRemoveClick);
            }
            Utils.contactListItem(builder, show, state, (Function0) onClick, (Function0) onRemoveClick, composerImpl, 8);
            Dividers.horizontalDivider(null, 0.0f, ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).dividerColor, composerImpl, 0);
            // Closes the replace group opened above; the start and end calls must stay paired.
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
