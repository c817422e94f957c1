package unnamed;

/**
 * Stands in for Retrofit's Response (as s2-adapter's RetrofitCallbacks.kt claims it; one copy stays
 * when the branches merge).
 */
public class Outcome {
}
