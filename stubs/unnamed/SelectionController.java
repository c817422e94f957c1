package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's text SelectionManager; the stand-in toolkit records no drag selection. */
public final class SelectionController {
    public final SelectionRegistryImpl registrar = new SelectionRegistryImpl();
    public WordFinderImpl wordFinder;
    public Function1<Object, Object> onSelectionChange = selection -> kotlin.Unit.INSTANCE;
    public Object pendingSelection;
}
