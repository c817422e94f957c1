package unnamed;

/**
 * Stands in for Compose's MeasureResult, what MeasureScope.layout gives back.
 */
public interface MeasureResult {
}
