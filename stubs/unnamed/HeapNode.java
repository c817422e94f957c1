// Stands in for kotlinx.coroutines' ThreadSafeHeapNode (DelayedTask checks its heap slot against it).
package unnamed;

public interface HeapNode {
}
