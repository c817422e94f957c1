/*
 * Holds one reassignable LifecycleCallbacks reference, null until something assigns it.
 */
package unnamed;

public final class TextFieldStateHolder extends HolderBase {
    public LifecycleCallbacks state;
}
