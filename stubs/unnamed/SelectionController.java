package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's text SelectionManager; the stand-in toolkit records no drag selection. */
public final class SelectionController {
    public final SelectionRegistryImpl registrar = new SelectionRegistryImpl();
    public WordFinderImpl wordFinder;
    public Function1<Object, Object> onSelectionChange = selection -> kotlin.Unit.INSTANCE;
    public Object pendingSelection;
    // BasicText's SelectionController (SelectionCapableStaticTextModifier): the text's coordinates
    // (its StaticTextSelectionParams, of which the stand-in keeps the coordinates), the registrar it
    // registered with and its selectable id.
    public NodeWrapper layoutCoordinates;
    public SelectionRegistry registry = registrar;
    public long selectionId;
}
