// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl34 (WindowInsetsImpl's builder from
// SDK 34); it builds as its base does.
package unnamed;

public class Api34Impl extends Api30Impl {
}
