package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one ItemSlot per key, each holding content that is created lazily.
 */
public final class LazyValueCache {
    public final StateStore store;
    public final ItemsSupplier itemProvider;
    public final InputHandler cache;

    public LazyValueCache(StateStore saveableStateHolder, ItemsSupplier itemProviderLambda) {
        this.store = saveableStateHolder;
        this.itemProvider = itemProviderLambda;
        long[] emptyGroup = MapGroups.EMPTY_GROUP;
        this.cache = new InputHandler();
    }

    /**
     * A slot whose index or content type no longer matches is replaced, so stale content is never
     * returned for a moved or retyped key.
     */
    public final Function2 getOrCreate(Object obj, int i, Object obj2) {
        InputHandler inputHandler = this.cache;
        ItemSlot slotForKey = (ItemSlot) inputHandler.get(obj);
        if (slotForKey == null || slotForKey.index != i || !Intrinsics.areEqual(slotForKey.contentType, obj2)) {
            ItemSlot newSlot = new ItemSlot(this, i, obj, obj2);
            inputHandler.put(obj, newSlot);
            xx content = newSlot.content;
            if (content == null) {
                ContentLambda block = new ContentLambda(this, newSlot, (byte) 10);
                return newSlot.content = new xx(818252804, true, block);
            }
            return content;
        }
        xx existing = slotForKey.content;
        // Content is created at most once per slot and then reused.
        if (existing == null) {
            LazyValueCache owner = slotForKey.owner;
            ContentLambda block2 = new ContentLambda(owner, slotForKey, (byte) 10);
            existing = new xx(818252804, true, block2);
            slotForKey.content = existing;
        }
        return existing;
    }

    /**
     * Returns the content type for a key: the cached slot's first, otherwise the provider's entry,
     * or null for a null or unknown key.
     */
    public final Object lookup(Object obj) {
        if (obj == null) {
            return null;
        }
        InputHandler inputHandler = this.cache;
        ItemSlot slotForKey = (ItemSlot) inputHandler.get(obj);
        if (slotForKey != null) {
            return slotForKey.contentType;
        }
        tl1 provider = (tl1) this.itemProvider.invoke();
        int index = provider.d.d(obj);
        // An index of -1 means the provider does not know the key.
        if (index != -1) {
            return provider.b(index);
        }
        return null;
    }
}
