/*
 * Maps a long time value and a density to a float result.
 */
package unnamed;

public interface FloatTimeFunction {
    float evaluate(long time, Density density);
}
