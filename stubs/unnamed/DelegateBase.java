package unnamed;

/** Stands in for the delegate type WrapperBase.getDelegate returns; no member of it is called. */
public abstract class DelegateBase {
}
