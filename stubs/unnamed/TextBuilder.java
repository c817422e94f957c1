// Stands in for vinnie's package-private reader internals (VObjectReader's component stack) as
// CharStreamReader builds it; nothing calls a member.
package unnamed;

public final class TextBuilder {
}
