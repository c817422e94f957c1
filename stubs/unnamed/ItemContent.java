package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's LazyListInterval: the key (factory) and content-type functions of a run of items
 * and their content, a function of (LazyItemScope, index, composer, changed).
 */
public final class ItemContent {
    public final Function1 factory;
    public final Function1 type;
    public final Function4 item;

    public ItemContent(Function1 factory, Function1 type, Function4 item) {
        this.factory = factory;
        this.type = type;
        this.item = item;
    }
}
