// Stands in for the companion of Compose's TextDelegate (ParagraphCache, whose updateDirection is
// TextDelegate.layoutIntrinsics); no member is called.
package unnamed;

public final class ParagraphCacheCompanion {
}
