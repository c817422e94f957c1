package unnamed;

/**
 * Stands in for the composition a Compose recomposition of movable content runs in (MultiTask 7 saves
 * and restores it around the content); the stand-in composer keeps none.
 */
public class CompositionState {
}
