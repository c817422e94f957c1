package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Updater (Updater.set / Updater.update): applies a node setter to the node
 * the composer is building.
 */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        // The setter runs on every call, while Compose's Updater.set skips a value equal to the
        // one it remembered.
        setter.invoke(((ComposerImpl) composer).currentNode(), value);
    }

    public static void applyKeyHash(Composer composer, Function2 updater) {
        updater.invoke(((ComposerImpl) composer).currentNode(), (int) ((ComposerImpl) composer).compoundKeyHash);
    }
}
