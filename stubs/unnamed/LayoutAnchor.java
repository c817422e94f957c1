package unnamed;

/** Stands in for the first argument of LayoutHelpers.render (DispatchLambda mode 1); no member is called. */
public interface LayoutAnchor {
}
