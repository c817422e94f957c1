// Stands in for Compose's Modifier.indication(interactionSource, indication): the stand-in draws no
// indication, so the modifier comes back unchanged.
package unnamed;

public final class InteractionModifiers {
    private InteractionModifiers() {
    }

    public static Modifier withIndication(Modifier modifier, SourceKind interactionSource, TargetKind indication) {
        return modifier;
    }
}
