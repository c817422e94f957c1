/*
 * Animates a vector value one component at a time. Each compute method walks the indexes of
 * initial, asks spec(i) for that component's float spec, and feeds it the matching entries of
 * initial, target and initialRate. The three value-producing methods write the answers into a new
 * vector, while computeLong folds them into one number. getPointAt chooses the source by the
 * stored object's type: a TokenHolder may give a different spec per index, and a lone
 * DimensionConverter serves every index.
 */
package unnamed;

/**
 * Stands in for Compose's VectorizedFloatAnimationSpec: runs one float spec per component (a
 * TokenHolder such as TaggedHolder of kind 21/22 hands them out by getPointAt, or one
 * DimensionConverter serves all).
 */
public final class DensityAdapter implements TokenHolder {
    /**
     * Holds either a TokenHolder or a DimensionConverter; it is typed Object so one field can hold
     * both.
     */
    private final Object specs;

    public DensityAdapter(DimensionConverter spec) {
        this.specs = spec;
    }

    public DensityAdapter(TokenHolder specs, byte kind) {
        this.specs = specs;
    }

    /** HttpClientBuilder's dispatcher (kind 3, OkHttp's Dispatcher under this name): holds no spec. */
    public DensityAdapter(byte kind) {
        this.specs = null;
    }

    @Override
    public DimensionConverter getPointAt(int index) {
        return this.specs instanceof TokenHolder ? ((TokenHolder) this.specs).getPointAt(index) : (DimensionConverter) this.specs;
    }

    /**
     * The per-index lookup that all four compute methods go through.
     */
    private DimensionConverter spec(int index) {
        return getPointAt(index);
    }

    @Override
    public long computeLong(ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        // Returns the largest packComponents result over all components. For example, components
        // giving 300 and 500 yield 500. The start value of 0 means no components give 0.
        long longest = 0L;
        // target and initialRate are read at the same indexes as initial, so they must have at
        // least initial's size.
        for (int i = 0; i < initial.size(); i++) {
            longest = Math.max(longest, spec(i).packComponents(initial.get(i), target.get(i), initialRate.get(i)));
        }
        return longest;
    }

    @Override
    public ComponentSet computeAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        // result comes from initial.newVector(), and every index below initial.size() is then set
        // from that component's spec.
        ComponentSet result = initial.newVector();
        for (int i = 0; i < initial.size(); i++) {
            result.set(i, spec(i).extractComponentA(time, initial.get(i), target.get(i), initialRate.get(i)));
        }
        return result;
    }

    @Override
    public ComponentSet computeRateAt(long time, ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        ComponentSet result = initial.newVector();
        for (int i = 0; i < initial.size(); i++) {
            result.set(i, spec(i).extractComponentB(time, initial.get(i), target.get(i), initialRate.get(i)));
        }
        return result;
    }

    @Override
    public ComponentSet computeEndValue(ComponentSet initial, ComponentSet target, ComponentSet initialRate) {
        ComponentSet result = initial.newVector();
        for (int i = 0; i < initial.size(); i++) {
            result.set(i, spec(i).extractComponent(initial.get(i), target.get(i), initialRate.get(i)));
        }
        return result;
    }
}
