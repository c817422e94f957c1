package unnamed;

/**
 * Stands in for Compose's IndicationNodeFactory (a click's ripple); nothing draws it here.
 */
public interface IndicationFactory {
}
