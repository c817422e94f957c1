// Stands in for Compose's FocusManager as KeyEventHandler's D-pad handler holds it (FocusMoverImpl is the one here).
package unnamed;

public interface FocusMover {
}
