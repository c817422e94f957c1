/*
 * Exposes the shared Defaults4Companion.INSTANCE through the interface constant Companion.
 */
package unnamed;

public interface Defaults4 {
    Defaults4Companion Companion = Defaults4Companion.INSTANCE;
}
