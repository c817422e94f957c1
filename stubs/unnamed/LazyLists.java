package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's LazyColumn. The stand-in composes every item (nothing is off screen),
 * each in a list-item node under a layout node, so the reader sees all rows.
 */
public final class LazyLists {
    private LazyLists() {
    }

    public static void column(Modifier modifier, Function1 content, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        ScopeBuilder scope = new ScopeBuilder();
        content.invoke(scope);
        UiNode list = impl.emit(UiNode.LAYOUT);
        if (modifier != null) {
            list.modifier = modifier;
        }
        impl.within(list, () -> {
            NodeList intervals = (NodeList) scope.intervals.store;
            int index = 0;
            for (int interval = 0; interval < intervals.size; interval++) {
                ItemContent run = ((Interval) intervals.content[interval]).holder;
                int size = ((Interval) intervals.content[interval]).size;
                for (int offset = 0; offset < size; offset++, index++) {
                    // Without a key factory, the plain index is the key here, unlike Compose,
                    // which wraps the index in a default key of its own type.
                    Object key = run.factory != null ? run.factory.invoke(offset) : index;
                    impl.startMovableGroup(-1070435006, key);
                    UiNode item = impl.emit(UiNode.LIST_ITEM);
                    int itemOffset = offset;
                    int itemIndex = index;
                    impl.within(item, () -> run.item.invoke(new LazyItemScope(itemIndex), itemOffset, composer, 0));
                    impl.end(false);
                }
            }
        });
    }

    /** LazyItemScope.animateItem(): item placement animation, inert in the stand-in. */
    public static Modifier itemPlacement(Modifier modifier, LazyItemScope scope) {
        return modifier.then(new LayoutElement("animateItem", scope.index));
    }
}
