/*
 * Composes the content of one lazy list item, resolved again on every call. The provider comes
 * fresh from the cache's provider function, the slot's key is looked up anew, and slot.index is
 * updated before the item is composed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the content lambda of Compose's CachedItemContent (kind 10): it finds the item's
 * current index by its key, remembers it, and composes the provider's item there; an item whose key
 * the provider no longer knows composes nothing.
 */
public final class ItemContentLambda implements Function2 {
    public final LazyValueCache cache;
    public final ItemSlot slot;
    public final byte kind;

    public ItemContentLambda(LazyValueCache cache, ItemSlot slot, byte kind) {
        this.cache = cache;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // itemProvider is invoked every time, so a replaced provider takes effect at once. It must
        // be a Function0 that returns an ItemKeyProvider.
        ItemKeyProvider provider = (ItemKeyProvider) ((Function0) cache.itemProvider).invoke();
        int index = provider.getIndex(slot.key);
        // -1 means the key is gone. In that case slot.index keeps its last value and nothing is
        // composed.
        if (index != -1) {
            slot.index = index;
            provider.item(index, slot.key, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
