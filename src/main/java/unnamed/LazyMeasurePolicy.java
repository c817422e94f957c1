/*
 * Keeps an IntrinsicMeasurer2 inside a mutable state and answers each of the four edge queries by
 * reading that state and forwarding to whichever delegate it currently holds.
 */
package unnamed;

public final class LazyMeasurePolicy
        implements IntrinsicMeasurer2 {

    public final Settable lazyDelegate;

    public LazyMeasurePolicy(IntrinsicMeasurer2 provider) {
        this.lazyDelegate = SnapshotStateKt.
                mutableStateOf(provider);
    }

    @Override
    public int getBottom(Density density) {

        // The state is re-read on every query instead of caching the delegate, so a delegate
        // stored later takes effect on the next call.
        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getBottom(density);
    }

    @Override
    public int getTop(Density density) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getTop(density);
    }

    @Override
    public int getRight
            (Density density, LayoutDirection layoutDirection) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getRight(density, layoutDirection);
    }

    @Override
    public int getLeft
            (Density density, LayoutDirection layoutDirection) {

        IntrinsicMeasurer2 delegate = (IntrinsicMeasurer2) this.lazyDelegate.getValue();
        return delegate.getLeft(density, layoutDirection);
    }
}
