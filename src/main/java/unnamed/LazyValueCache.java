/*
 * Caches one ItemSlot per item key so that an item keeps the same content lambda across calls.
 * getOrCreate replaces a slot when its index or content type changes and builds the lambda lazily.
 * lookup answers content-type queries from the cache first and falls back to the item provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValueCache {
    public final StateStore store;
    public final Function0 itemProvider;
    public final InputHandler cache;

    public LazyValueCache(StateStore saveableStateHolder, Function0 itemProviderLambda) {
        this.store = saveableStateHolder;
        this.itemProvider = itemProviderLambda;
        long[] emptyGroup = MapGroups.EMPTY_GROUP;
        this.cache = new InputHandler();
    }

    public final Function2 getOrCreate(Object obj, int i, Object obj2) {
        InputHandler inputHandler = this.cache;
        ItemSlot slotForKey = (ItemSlot) inputHandler.get(obj);
        // A slot is reused only when the key, index and content type all match. For example, the
        // same key moving from index 3 to 4 gets a new slot and a new lambda.
        if (slotForKey == null || slotForKey.index != i || !Intrinsics.areEqual(slotForKey.contentType, obj2)) {
            ItemSlot newSlot = new ItemSlot(this, i, obj, obj2);
            inputHandler.put(obj, newSlot);
            ComposableLambda content = newSlot.content;
            if (content == null) {
                ItemContentLambda block = new ItemContentLambda(this, newSlot, (byte) 10);
                // Stores the lambda in the slot, so a later call with the same key, index and type
                // returns this same instance.
                return newSlot.content = new ComposableLambda(818252804, true, block);
            }
            return content;
        }
        ComposableLambda existing = slotForKey.content;
        // A matching slot without content gets its lambda built here, bound to the slot's own
        // owner.
        if (existing == null) {
            LazyValueCache owner = slotForKey.owner;
            ItemContentLambda block2 = new ItemContentLambda(owner, slotForKey, (byte) 10);
            existing = new ComposableLambda(818252804, true, block2);
            slotForKey.content = existing;
        }
        return existing;
    }

    public final Object lookup(Object obj) {
        if (obj == null) {
            return null;
        }
        InputHandler inputHandler = this.cache;
        ItemSlot slotForKey = (ItemSlot) inputHandler.get(obj);
        if (slotForKey != null) {
            return slotForKey.contentType;
        }
        // Keys not in the cache ask the provider, and a returned index of -1 means the key is
        // unknown, which gives null.
        ItemKeyProvider provider = (ItemKeyProvider) this.itemProvider.invoke();
        int index = provider.getIndex(obj);
        if (index != -1) {
            return provider.getContentType(index);
        }
        return null;
    }
}
