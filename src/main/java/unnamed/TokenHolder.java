/*
 * Declares the operations of a multi-component animation spec. Each method takes the initial
 * value, the target and the initial rate as ComponentSets, and the timed ones also take a time as
 * a long. getPointAt returns the converter for a single component by index.
 */
package unnamed;

/**
 * Stands in for Compose's VectorizedAnimationSpec (duration, value and velocity over animation
 * vectors) under the name TaggedHolder implements; getPointAt is Compose's Animations.get(index),
 * the float spec of one component, which TaggedHolder's spring kinds (21/22) hand out.
 */
public interface TokenHolder extends DensityConverter {
    DimensionConverter getPointAt(int index);

    long computeLong(ComponentSet initial, ComponentSet target, ComponentSet initialRate);

    ComponentSet computeAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate);

    ComponentSet computeRateAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate);

    ComponentSet computeEndValue(ComponentSet initial, ComponentSet target, ComponentSet initialRate);
}
