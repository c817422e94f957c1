/*
 * Holds one shared CompositionKey built from the standard DefaultScheduler.
 */
package unnamed;

public abstract class DefaultPolicies {
   public static final CompositionKey DEFAULT_OPTIONS = new CompositionKey(DefaultScheduler.standard, (byte)0);
}
