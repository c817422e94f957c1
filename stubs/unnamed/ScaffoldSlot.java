package unnamed;

/**
 * Stands in for Compose Material3's ScaffoldLayoutContent: the slot ids ScaffoldMeasurePolicy
 * subcomposes.
 */
public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
