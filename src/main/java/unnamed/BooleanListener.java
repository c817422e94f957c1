/*
 * Callback interface that receives one boolean through onChanged.
 */
package unnamed;

public interface BooleanListener {

    void onChanged(boolean isVisible);
}
