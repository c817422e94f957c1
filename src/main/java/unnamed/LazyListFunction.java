/*
 * Serves two list operations from the same state's item provider, chosen by kind: kind 0 maps a
 * key to its item index, and any other kind checks an index and launches an asynchronous scroll to
 * it, returning TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListFunction implements Function1 {
    public final byte kind;
    public final ListScrollNode state;

    public LazyListFunction(ListScrollNode state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        if (this.kind == 0) {
            // The provider is fetched fresh on each call and scanned linearly; the first equal key
            // wins, and -1 means no item has that key.
            ItemKeyProvider layoutInfo = (ItemKeyProvider) this.state.itemProvider.invoke();
            int itemCount = layoutInfo.itemCount();
            for (int index = 0; index < itemCount; index++) {
                if (layoutInfo.keyAt(index).equals(p1)) {
                    return index;
                }
            }
            return -1;
        }
        int index = (Integer) p1;
        ItemKeyProvider layoutInfo = (ItemKeyProvider) this.state.itemProvider.invoke();
        // Valid indices run from 0 to itemCount - 1; e.g. with 5 items, index 5 yields a message
        // ending in "out of bounds [0, 5)".
        if (index < 0 || index >= layoutInfo.itemCount()) {
            Checks.fail(ProviderUtils.newBuilderIntString(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                .append(layoutInfo.itemCount())
                .append(')')
                .toString());
        }
        AsyncRunner.launch(this.state.scope(), null, null, new LazyListFunction2(this.state, index, null), 3);
        return Boolean.TRUE;
    }
}
