// Stands in for Compose's Animatable(initialValue: Float) factory: a value animation starting there.
package unnamed;

public final class Animatables {
    private Animatables() {
    }

    public static AnimatedValue create(float initialValue) {
        return new AnimatedValue(initialValue);
    }
}
