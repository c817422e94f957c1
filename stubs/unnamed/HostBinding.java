package unnamed;

/** Stands in for Compose's WrappedComposition as DispatchLambda (mode 2, its setContent body) reads it: the owner view. */
public final class HostBinding {
    public final ComposeHostView view;

    public HostBinding(ComposeHostView view) {
        this.view = view;
    }
}
