// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl (the builder WindowInsetsImpl's
// CONSUMED comes from below SDK 29): build() gives insets with the plain impl.
package unnamed;

public class BaseImpl {
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder();
    }
}
