package unnamed;

/**
 * Stands in for Compose's DrawScope.() -> Unit; the stand-in draws nothing.
 */
public interface DrawBlock {
}
