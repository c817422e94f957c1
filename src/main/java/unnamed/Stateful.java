/*
 * Lets a caller ask whether an object is enabled and fetch its ConstantTrueNode state.
 */
package unnamed;

public interface Stateful {
    boolean isEnabled();

    ConstantTrueNode getState();

}
