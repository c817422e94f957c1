/*
 * Function1 that turns a list item into its stable key, switching on the kind given at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The key of a list item, by kind. 14: a bundled library's coordinates (group:name:version). */
public final class KeyFactory implements Function1 {
    public final byte kind;

    public KeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 14: {
                DependencyEntry entry = (DependencyEntry) item;
                // For group "a", name "b" and version "1" the key is "a:b:1", so two entries that
                // differ only in version get different keys.
                return entry.group + ":" + entry.name + ":" + entry.version;
            }
            default:
                // Any other kind fails at the first call, not at construction.
                throw new IllegalStateException("KeyFactory kind " + this.kind);
        }
    }
}
