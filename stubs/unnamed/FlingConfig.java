// Stands in for the value the audit list hands each row as its fling setting (ItemsListBuilder,
// ItemRenderer); no file of the tree builds one or reads a member of it, so the screen passes null.
package unnamed;

public interface FlingConfig {
}
