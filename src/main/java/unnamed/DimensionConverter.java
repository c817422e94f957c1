/*
 * A converter that packs three float components into a long and reads components back from that
 * long. extractComponent feeds the result of packComponents straight into extractComponentB.
 */
package unnamed;

public interface DimensionConverter extends Converter2 {
    long packComponents(float f, float f2, float f3);

    @Override
    default DensityAdapter convert(DensityMarker colorSpace) {
        return new DensityAdapter(this);
    }

    default float extractComponent(float f, float f2, float f3) {
        return extractComponentB(packComponents(f, f2, f3), f, f2, f3);
    }

    float extractComponentA(long j, float f, float f2, float f3);

    float extractComponentB(long j, float f, float f2, float f3);
}
