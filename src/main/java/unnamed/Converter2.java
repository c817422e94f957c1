/*
 * Single-method contract mapping a DensityMarker node to a DensityConverter.
 */
package unnamed;

public interface Converter2 {

    DensityConverter convert(DensityMarker node);

}
