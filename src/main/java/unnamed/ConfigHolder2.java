/*
 * Holds one shared ConfigCompanion instance, created when the class is initialized.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ConfigCompanion Companion = new ConfigCompanion();
}
