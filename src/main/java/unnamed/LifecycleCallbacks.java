/*
 * Start and stop hooks whose defaults do nothing, so implementers override only what they need.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onStart() {}

    default void onStop() {}
}
