// Stands in for Compose's Measurable as TextFieldMeasurePolicy reads it: measured as a Measurable2,
// found by its layout id (parent data) as a StateSource.
package unnamed;

public interface MeasurableItem extends Measurable2, StateSource {
}
