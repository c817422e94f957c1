// Stands in for androidx.core's WindowInsetsCompat as WindowInsetsImpl (a copy of its Impl) names it:
// its impl, which (as WindowInsetsCompat(null) does) is a plain WindowInsetsImpl over itself.
package unnamed;

public final class WindowInsetsHolder {
    public final WindowInsetsImpl insets;

    public WindowInsetsHolder() {
        this.insets = new WindowInsetsImpl(this);
    }
}
