// Stands in for the constants of ContentKind (ShapeBase's getDefaults returns DEFAULT).
package unnamed;

public final class ContentKinds {
    public static final ContentKind DEFAULT = new ContentKind();

    private ContentKinds() {
    }
}
