// Stands in for the companion of Compose's MinLinesConstrainer (ParagraphCache); no member is called.
package unnamed;

public final class ParagraphCacheCompanion {
}
