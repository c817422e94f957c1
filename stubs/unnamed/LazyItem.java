package unnamed;

/**
 * Stands in for Compose's LazyItemScopeImpl, which a lazy list's item provider hands to each item's
 * content; the stand-in list gives its items no scope members.
 */
public final class LazyItem {
}
