package unnamed;

/** Stands in for the second argument of LayoutHelpers.render (DispatchLambda mode 1); no member is called. */
public interface LayoutAlignment {
}
