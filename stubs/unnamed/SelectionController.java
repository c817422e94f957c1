package unnamed;

/** Stands in for Compose's text SelectionManager; the stand-in toolkit records no drag selection. */
public final class SelectionController {
}
