/*
 * Keeps the source given at construction, and subclasses supply the delegate.
 */
package unnamed;

/**
 * Stands in for the base of DelegatingWrapper: built from a source, it hands out a delegate. Nothing
 * in the tree builds a DelegatingWrapper, so which library base this is is not known.
 */
public abstract class WrapperBase {
    public final Source source;

    protected WrapperBase(Source source) {
        this.source = source;
    }

    public abstract DelegateBase getDelegate();
}
