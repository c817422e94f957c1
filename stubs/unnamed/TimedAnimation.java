// Stands in for Compose's Animation as the first-frame callback of animate() reads it: its type
// converter and target value.
package unnamed;

public interface TimedAnimation {
    DensityMarker converter();

    Object target();
}
