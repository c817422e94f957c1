/*
 * Builds a TextCoder from a size, a layout direction and a density.
 */
package unnamed;

public interface Factory3 {
    TextCoder create(long size, LayoutDirection direction, Density density);
}
