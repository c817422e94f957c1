// Stands in for Compose's SelectionAdjustment (how a text selection snaps while dragging), as the first
// commit names it; its companion's variants are SidesPresets. The stand-in adjusts nothing.
package unnamed;

public interface Sides {
    Object Companion = new Object();
}
