/*
 * Two public mutable fields with no logic. Code that switches them for a composition must set them
 * back afterwards itself.
 */
package unnamed;

/**
 * Stands in for the composer's record of the view that hosts the content being composed and of
 * whether composition is suspended (MultiTask 7 switches both for the time of one composition).
 */
public final class HostHolder {
    public ComposeHostView host;
    public boolean suspended;
}
