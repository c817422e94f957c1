package unnamed;

/** Stands in for TextGeometricTransform.Companion (Compose text); it has no members the code calls. */
public final class TextGeometricTransformCompanion {
}
