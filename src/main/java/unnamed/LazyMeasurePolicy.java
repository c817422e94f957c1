package unnamed;

/**
 * Each inset query resolves the delegate afresh, so a changed delegate takes effect on the next
 * call.
 */
public final class LazyMeasurePolicy
        implements IntrinsicMeasurer2 {

    public final LazyValue lazyDelegate;

    public LazyMeasurePolicy(MeasurerProvider provider) {
        // The provider is wrapped in snapshot state. Every inset method reads it instead of
        // caching the delegate in a field.
        this.lazyDelegate = CompatUtils.
                createSnapshotState(provider);
    }

    @Override
    public int getBottom(Density2 density) {

        // The stored value must be an IntrinsicMeasurer2, or the cast throws ClassCastException on
        // every inset call.
        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getBottom(density);
    }

    @Override
    public int getTop(Density2 density) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getTop(density);
    }

    @Override
    public int getRight
            (Density2 density, LayoutDirection layoutDirection) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getRight(density, layoutDirection);
    }

    @Override
    public int getLeft
            (Density2 density, LayoutDirection layoutDirection) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getLeft(density, layoutDirection);
    }
}
