/*
 * Iterable that also reports how many elements it holds.
 */
package unnamed;

public interface SizedIterable extends Iterable {
  int size();
}
