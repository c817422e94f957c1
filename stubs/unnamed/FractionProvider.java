package unnamed;

/**
 * Stands in for a Compose lambda giving a float fraction (a () -> Float read unboxed).
 */
public interface FractionProvider {
    float invoke();
}
