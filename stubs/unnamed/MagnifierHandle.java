package unnamed;

/**
 * Stands in for Compose's PlatformMagnifier, a magnifier a MagnifierProvider made.
 */
public interface MagnifierHandle {
}
